/*
 * Shields players inside an arena from environmental damage: arrow and melee hits pass through, a
 * fall into the void is announced to the game and removes the player, and every other cause is
 * cancelled.
 */
package com.gmail.curlybraceproductions.Events;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class EntityDamage implements Listener
{
	@EventHandler
	public void onEntityDamage(EntityDamageEvent e)
	{
		if (e.getEntity() instanceof Player)
		{
			Player p = (Player)e.getEntity();
			int Arena = BowWarfare.getArena(p);
			// -1 means no arena, so damage to players outside a game is left untouched.
			if (Arena == -1)
				return;
			DamageCause Cause = e.getCause();
			// Arrow and melee damage is left for EntityDamageByEntity to judge.
			if (Cause.equals(DamageCause.PROJECTILE) || Cause.equals(DamageCause.ENTITY_ATTACK))
				return;
			if (Cause.equals(DamageCause.VOID))
			{
				// FFA names use the good colour; otherwise anyone not on the red team is shown in
				// blue.
				if (BowWarfare.Games[Arena].GameType.equals("FFA"))
					BowWarfare.Games[Arena].sendMessage(BowWarfare.GoodColor + p.getName() + ChatColor.WHITE + " Perished in the void!");
				else if (BowWarfare.Games[Arena].RedTeam.contains(p))
					BowWarfare.Games[Arena].sendMessage(ChatColor.RED + p.getName() + ChatColor.WHITE + " Perished in the void!");
				else
					BowWarfare.Games[Arena].sendMessage(ChatColor.BLUE + p.getName() + ChatColor.WHITE + " Perished in the void!");
				BowWarfare.Games[Arena].leave(p, true);
			}
			else
				e.setCancelled(true);
		}
	}
}
