/*
 * Decides every hit on a player in an arena and turns lethal hits into scored kills instead of
 * real deaths. A hit counts only when it comes from a player's arrow or melee swing, both players
 * are in the same arena, an INF game has status IN GAME, and the two are not teammates in a team
 * mode; anything else is cancelled. Non-lethal hits go through unchanged. A lethal hit updates
 * config stats and per-game maps, handles flags and infection, heals and respawns the victim,
 * announces the kill, checks win limits, and is cancelled.
 */
package com.gmail.curlybraceproductions.bowwarfare.events;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.SpawnPoint;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

public class EntityDamageByEntity implements Listener{
    
    private BowWarfare bw = null;
    
    public EntityDamageByEntity()
    {
        bw = BowWarfare.getInstance();
    }
    
    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent e) {
        if(e.getEntity() instanceof Player) {
            // Shootee is the damaged player, and Shooter is the attacker, whether they used an
            // arrow or a melee swing.
            Player Shootee = (Player)e.getEntity();
            Player Shooter = null;
            int Arena = bw.getArena(Shootee);
            
            if(Arena == -1) {
                return;
            }
            
            // Projectile damage is accepted only from arrows shot by a player; other projectiles
            // from players, and any projectile from a non-player shooter, are cancelled.
            if(e.getDamager() instanceof Projectile) {
                Projectile projectile = (Projectile)e.getDamager();
                if(projectile.getShooter() instanceof Player) {
                    
                    if(!(projectile instanceof Arrow)) {
                        e.setCancelled(true);
                        return;
                    }
                    
                    Shooter = (Player)projectile.getShooter();
                    // The shooter must be in an arena when the arrow lands, not only when it was
                    // fired.
                    if(bw.getArena(Shooter) == -1) {
                        e.setCancelled(true);
                        return;
                    }
                }
                else
                {
                    e.setCancelled(true);
                    return;
                }
            }
            else if(e.getDamager() instanceof Player) {
                Shooter = (Player)e.getDamager();
                    if(bw.getArena(Shooter) == -1) {
                        e.setCancelled(true);
                        return;
                    }
                    else {
                        // Melee hits are multiplied by seven, so a swing that would deal 1 damage
                        // deals 7.
                        e.setDamage(e.getDamage() * 7);
                    } 
            }
            else
            {
                // Any other damager, such as a mob, is cancelled.
                e.setCancelled(true);
                return;
            }
            
            int ShooterArena = bw.getArena(Shooter);
            if(ShooterArena == -1) {
                e.setCancelled(true);
                return;
            }
            
            // Players in different arenas cannot hurt each other.
            if(Arena != ShooterArena) {
                e.setCancelled(true);
                return;
            }
            
            // In INF, no damage is dealt until the game status is IN GAME.
            if(bw.Games[Arena].GameType.equals("INF")) {
                if(!bw.Games[Arena].Status.equals("IN GAME")) {
                    e.setCancelled(true);
                    return;
                }
            }
            String GameType = bw.Games[Arena].GameType;
            
            //Friendly Fire
            if(GameType.equals("TDM") || GameType.equals("CTF") || GameType.equals("INF"))
            {
                // In a team mode, a hit between two players on the same team is cancelled; FFA
                // skips this check, so any two players can hit each other.
                if(bw.Games[Arena].RedTeam.contains(Shooter))
                {
                    if(bw.Games[Arena].RedTeam.contains(Shootee))
                    {
                        e.setCancelled(true);
                        return;
                    }
                }
                if(bw.Games[Arena].BlueTeam.contains(Shooter))
                {
                    if(bw.Games[Arena].BlueTeam.contains(Shootee))
                    {
                        e.setCancelled(true);
                        return;
                    }
                }
            }
            
            // A hit is lethal when its damage, after the melee multiplier, reaches the victim's
            // current health; for example, 7 melee damage against 6 health is a kill. Every lethal
            // hit is cancelled before this method returns, so the victim never truly dies from it.
            if(e.getDamage() >= Shootee.getHealth()) {
                
                //Kills
                int Kills = bw.getConfig().getInt(Shooter.getName().toLowerCase() + ".Kills");
                Kills++;
                bw.getConfig().set(Shooter.getName().toLowerCase() + ".Kills", Kills);
                
                // Lifetime stats live in the plugin config under the lowercased player name, while
                // Kills, KillStreak and Deaths are per-game maps keyed by Player; each get unboxes
                // to int, so both players need an entry in these maps.
                int GameKills = bw.Games[Arena].Kills.get(Shooter);
                GameKills++;
                bw.Games[Arena].Kills.put(Shooter, GameKills);
                
                int KillStreak = bw.Games[Arena].KillStreak.get(Shooter);
                KillStreak++;
                bw.Games[Arena].KillStreak.put(Shooter, KillStreak);
                
                //Death
                int Deaths = bw.getConfig().getInt(Shootee.getName().toLowerCase() + ".Deaths");
                Deaths++;
                bw.getConfig().set(Shootee.getName().toLowerCase() + ".Deaths", Deaths);
                
                int GameDeaths = bw.Games[Arena].Deaths.get(Shootee);
                GameDeaths++;
                bw.Games[Arena].Deaths.put(Shootee, GameDeaths);
                
                // Dying resets the victim's streak to zero.
                bw.Games[Arena].KillStreak.put(Shootee, 0);
                
                
                
                //KillStreaks are multiples of 5.
                if((KillStreak % 5 == 0) && (KillStreak != 0))
                {
                    // For example, the shooter's 5th, 10th and 15th kills without dying are
                    // announced to the arena.
                    bw.Games[Arena].sendMessage(bw.SpecialColor + Shooter.getName() + " got a killstreak of " + KillStreak + "!");
                }
                
                if(GameType.equals("CTF"))
                {
                    // A flag carrier is recognised by holding exactly a stack of 64 wool in the
                    // flag's colour; killing one sends that flag back through returnFlag.
                    if(Shootee.getInventory().getItemInHand().equals(new ItemStack(Material.WOOL, 64, DyeColor.BLUE.getData())))
                    {
                        bw.Games[Arena].BlueFlag.returnFlag(Shootee, true);
                    }
                    
                    else if(Shootee.getInventory().getItemInHand().equals(new ItemStack(Material.WOOL, 64, DyeColor.RED.getData())))
                    {
                        bw.Games[Arena].RedFlag.returnFlag(Shootee, true);
                    }
                }
                
                // Health is restored to 20 before the respawn, because the lethal damage is
                // cancelled and the victim keeps playing.
                Shootee.setHealth(20);
                
                if(bw.Games[Arena].GameType.equals("INF")) {
                    // When the last human is killed in INF, the round ends. The last human gets
                    // a loss and every zombie gets a win. This runs before the victim is moved to
                    // the zombies.
                    if(bw.Games[Arena].RedTeam.size() == 1 && bw.Games[Arena].RedTeam.contains(Shootee)) {
                        // RedTeam.get(0) is the victim here, since the victim is the only red
                        // player left.
                        int Losses = bw.getConfig().getInt(bw.Games[Arena].RedTeam.get(0).getName().toLowerCase() + ".Losses");
                        Losses++;
                        bw.getConfig().set(bw.Games[Arena].RedTeam.get(0).getName().toLowerCase() + ".Losses", Losses);
                        int Wins;
                        for(Player temp : bw.Games[Arena].BlueTeam) {
                            Wins = bw.getConfig().getInt(temp.getName().toLowerCase() + ".Wins");
                            Wins++;
                            bw.getConfig().set(temp.getName().toLowerCase() + ".Wins", Wins);
                        }
                        bw.saveConfig();
                    }
                    
                    // After this call, the checks below read RedTeam; if it is empty, the round
                    // ends right here, and the kill announcement and score checks are skipped.
                    bw.Games[Arena].joinZombies(Shootee, false);
                    
                    if(bw.Games[Arena].RedTeam.size() == 0) {
                        bw.broadcastMessage(bw.SpecialColor + Shooter.getName() + " infected " + Shootee.getName() + " to win Bow Warfare!");
                        bw.Games[Arena].shutDown();
                        e.setCancelled(true);
                        return;
                    }
                    
                    // For example, with two humans left, killing one leaves a size of 1, and the
                    // survivor is named.
                    if(bw.Games[Arena].RedTeam.size() == 1) {
                        bw.Games[Arena].sendMessage(ChatColor.RED + bw.Games[Arena].RedTeam.get(0).getName() + bw.SpecialColor + " is the last remaining human!");
                    }
                    
                    // Zombies respawn at the arena's zombie spawn, and updateInventory resends the
                    // victim's inventory to the client.
                    new SpawnPoint().spawn(Shootee, Arena, "zombies");
                    Shootee.updateInventory();
                    
                    
                } else {
                
                    // Every other mode respawns the victim through the arena's default spawn.
                    new SpawnPoint().spawn(Shootee, Arena);
                }
                
                if(GameType.equals("FFA"))
                {
                    // FirstBlood is stored per game, so only the first kill of each game gets the
                    // First Blood banner.
                    if(!bw.Games[Arena].FirstBlood)
                    {
                        bw.Games[Arena].sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "First Blood! " + ChatColor.GREEN + Shooter.getName() + " killed " + Shootee.getName());
                        bw.Games[Arena].FirstBlood = true;
                    }
                    
                    else
                    {
                        bw.Games[Arena].sendMessage(ChatColor.GREEN + Shooter.getName() + " killed " + Shootee.getName());
                    }
                }
                
                else
                {
                    // In team modes, every kill adds one to the shooter's team score, blue for any
                    // shooter not on red; this applies to CTF and INF too, though only TDM checks
                    // the score below.
                    if(bw.Games[Arena].RedTeam.contains(Shooter))
                    {
                        bw.Games[Arena].RedScore++;
                        if(!bw.Games[Arena].FirstBlood)
                        {
                            bw.Games[Arena].sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "First Blood! " + ChatColor.RED + Shooter.getName() + ChatColor.GREEN + " killed " + ChatColor.BLUE + Shootee.getName());
                            bw.Games[Arena].FirstBlood = true;
                        }

                        else
                        {
                            bw.Games[Arena].sendMessage(ChatColor.RED + Shooter.getName() + ChatColor.GREEN + " killed " + ChatColor.BLUE + Shootee.getName());
                        }
                    }
                    
                    else
                    {
                        bw.Games[Arena].BlueScore++;
                        if(!bw.Games[Arena].FirstBlood)
                        {
                            bw.Games[Arena].sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "First Blood! " + ChatColor.BLUE + Shooter.getName() + ChatColor.GREEN + " killed " + ChatColor.RED + Shootee.getName());
                            bw.Games[Arena].FirstBlood = true;
                        }
                        
                        else
                        {
                            bw.Games[Arena].sendMessage(ChatColor.BLUE + Shooter.getName() + ChatColor.GREEN + " killed " + ChatColor.RED + Shootee.getName());
                        }
                    }
                }
                
                if(GameType.equals("FFA"))
                {
                    // GameKills already includes this kill: the 25th kill wins, and kills 20 to 24
                    // print a countdown; for example, 22 kills prints 3 kills away.
                    if(GameKills >= 25)
                    {
                        Player temp;
                        int Wins = bw.getConfig().getInt(Shooter.getName().toLowerCase() + ".Wins");
                        Wins++;
                        bw.getConfig().set(Shooter.getName().toLowerCase() + ".Wins", Wins);
                        // Every other player in the arena, including the victim, gets a loss.
                        for(int a = 0; a < bw.Games[Arena].Players.size(); a++) {
                            temp = bw.Games[Arena].Players.get(a);
                            if(!temp.equals(Shooter)) {
                                int Losses = bw.getConfig().getInt(temp.getName().toLowerCase() + ".Losses");
                                Losses++;
                                bw.getConfig().set(temp.getName().toLowerCase() + ".Losses", Losses);
                            }
                        }
                        bw.broadcastMessage(bw.SpecialColor + Shooter.getName() + " killed " + Shootee.getName() + " to win Bow Warfare!");
                        // In this method, saveConfig is called only when a round ends, so the
                        // per-kill stat updates set above are written together at that point.
                        bw.Games[Arena].shutDown();
                        bw.saveConfig();    
                    }
                    else if(GameKills >= 20)
                    {
                        bw.Games[Arena].sendMessage(bw.SpecialColor + Shooter.getName() + " is " + (25 - GameKills) + " kills away from winning!");
                    }
                }
                
                else if(bw.Games[Arena].GameType.equals("TDM"))
                {
                    Player temp;
                    // Scores are read after this kill's increment; the first team to reach 50
                    // wins.
                    int RedScore = bw.Games[Arena].RedScore;
                    int BlueScore = bw.Games[Arena].BlueScore;
                    
                    // A red win gives every red player a win and every blue player a loss before
                    // the game shuts down.
                    if(RedScore >= 50)
                    {
                        for(int a = 0; a < bw.Games[Arena].RedTeam.size(); a++) {
                            temp = bw.Games[Arena].RedTeam.get(a);
                            int Wins = bw.getConfig().getInt(temp.getName().toLowerCase() + ".Wins");
                            Wins++;
                            bw.getConfig().set(temp.getName().toLowerCase() + ".Wins", Wins);
                        }

                        for(int a = 0; a < bw.Games[Arena].BlueTeam.size(); a++) {
                            temp = bw.Games[Arena].BlueTeam.get(a);
                                int Losses = bw.getConfig().getInt(temp.getName().toLowerCase() + ".Losses");
                                Losses++;
                                bw.getConfig().set(temp.getName().toLowerCase() + ".Losses", Losses);
                            }

                        bw.broadcastMessage(ChatColor.RED + Shooter.getName() + bw.SpecialColor + " killed " + ChatColor.BLUE + Shootee.getName() + bw.SpecialColor + " to win Bow Warfare!");
                        bw.Games[Arena].shutDown();
                        bw.saveConfig();
                    }

                    else if(RedScore >= 45 && bw.Games[Arena].RedTeam.contains(Shooter))
                    {
                        // Scores of 45 to 49 warn the arena only when the red team made the kill;
                        // for example, a score of 47 prints 3 kills away.
                        bw.Games[Arena].sendMessage(bw.SpecialColor + "The " + ChatColor.RED + "RED" + bw.SpecialColor + " team is " + (50 - RedScore) + " kills away from winning!");
                    }

                    else if(BlueScore >= 50)
                    {
                        for(int a = 0; a < bw.Games[Arena].BlueTeam.size(); a++) {
                            temp = bw.Games[Arena].BlueTeam.get(a);
                            int Wins = bw.getConfig().getInt(temp.getName().toLowerCase() + ".Wins");
                            Wins++;
                            bw.getConfig().set(temp.getName().toLowerCase() + ".Wins", Wins);
                        }

                        for(int a = 0; a < bw.Games[Arena].RedTeam.size(); a++) {
                            temp = bw.Games[Arena].RedTeam.get(a);
                                int Losses = bw.getConfig().getInt(temp.getName().toLowerCase() + ".Losses");
                                Losses++;
                                bw.getConfig().set(temp.getName().toLowerCase() + ".Losses", Losses);
                            }

                        bw.broadcastMessage(ChatColor.BLUE + Shooter.getName() + bw.SpecialColor + " killed " + ChatColor.RED + Shootee.getName() + bw.SpecialColor + " to win Bow Warfare!");
                        bw.Games[Arena].shutDown();
                        bw.saveConfig();
                    }

                    else if(BlueScore >= 45 && bw.Games[Arena].BlueTeam.contains(Shooter))
                    {
                        // This is the same countdown for blue, shown only on a blue player's kill.
                        bw.Games[Arena].sendMessage(bw.SpecialColor + "The " + ChatColor.BLUE + "BLUE" + bw.SpecialColor + " team is " + (50 - BlueScore) + " kills away from winning!");
                    }
                }
                
                // Cancelling stops the real lethal damage, since the victim has already been
                // healed and respawned above.
                e.setCancelled(true);
                return;

            }
        }
    }
}
