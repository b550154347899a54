package com.gmail.curlybraceproductions.bowwarfare;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Flag
{
	//Reference to Main
	private BowWarfare bw = null;
	
	//Starting location of the flag
	public Location startingLocation = null;
	//Current place of the flag
	public Location location = null;
	//The arena that is using this flag
	public int Arena = 0;
	//This flag's team
	public String Team = "";
	
	/**
	 * Flag constructor
	 */
	public Flag()
	{
		bw = BowWarfare.getInstance();
	}
	
	/**
	 * Loads up the flag from the config for a set game and team
	 * @param p - Player who receives any error messages
	 * @param Team - either "red" or "blue"
	 * @param Arena - the desired arena
	 * @return true if the flag was created, else false
	 */
	public boolean setUp(Player p, String Team, int Arena)
	{
		//Check if it's set first
		if(!bw.getConfig().getBoolean("arenas." + Arena + ".flags." + Team + ".set"))
		{
			// A flag that was never marked as set stops setup before any world or block is
			// touched.
			new MessageHandler().sendMessage(p, "The flag for the '" + Team + "' is not set!", "ERROR");
			return false;
		}
		
		//Load world
		World w = Bukkit.getWorld(bw.getConfig().getString("arenas." + Arena + ".world"));
		if(w == null)
		{
			new MessageHandler().sendMessage(p, "Could not load the world for arena #" + Arena + "!", "ERROR");
			return false;
		}
		
		//Load coords
		int x = bw.getConfig().getInt("arenas." + Arena + ".flags." + Team.toLowerCase() + ".x");
		int y = bw.getConfig().getInt("arenas." + Arena + ".flags." + Team.toLowerCase() + ".y");
		int z = bw.getConfig().getInt("arenas." + Arena + ".flags." + Team.toLowerCase() + ".z");
			
		// Whole block coordinates are used; a missing coordinate reads as 0.
		location = new Location(w, x, y, z);
		
		//Check if the location is valid
		if(location == null)
		{
			new MessageHandler().sendMessage(p, "Could not load the flag's location for the '" + Team + "' team!", "ERROR");
			return false;
		}
		
		//Set the block
		if(Team.equals("red"))
		{
			// Places the flag's wool block. Any team other than "red" gets the blue colouring.
			location.getBlock().setTypeId(Material.WOOL.getId());
			location.getBlock().setData(DyeColor.RED.getWoolData());
		}
		else
		{
			location.getBlock().setTypeId(Material.WOOL.getId());
			location.getBlock().setData(DyeColor.BLUE.getWoolData());
		}
		
		// The start and the current location end up as the same Location object.
		startingLocation = location;
		this.Team = Team;
		
		return true;
	}
	
	/**
	 * Perform functions associated with a flag getting captured and update data
	 * @param p - the Player who captured the flag
	 */
	public void capture(Player p)
	{
		//Get the game number
		int Arena = bw.getArena(p);
		// Players outside any game are ignored.
		if(Arena == -1)
			return;
		
		//Respawn the flag
		returnFlag(p, false);
		
		//Check if we need to reset the game
		boolean GameOver = false;
		
		//Update wins and losses when this capture wins the game
		if(bw.Games[Arena].RedTeam.contains(p))
		{
			if(bw.Games[Arena].RedCaptures + 1 >= bw.getConfig().getInt("ctf.captureLimit"))
			{
				for(Player temp : bw.Games[Arena].RedTeam)
				{
					int Wins = bw.getConfig().getInt(temp.getName().toLowerCase() + ".Wins") + 1;
					bw.getConfig().set(temp.getName().toLowerCase() + ".Wins", Wins);
				}
				for(Player temp : bw.Games[Arena].BlueTeam)
				{
					int Losses = bw.getConfig().getInt(temp.getName().toLowerCase() + ".Losses") + 1;
					bw.getConfig().set(temp.getName().toLowerCase() + ".Losses", Losses);
				}
			}
			
			//Update captures
			bw.Games[Arena].RedCaptures++;
			
			//End game if someone won
			if(bw.Games[Arena].RedCaptures >= bw.getConfig().getInt("ctf.captureLimit"))
			{
				bw.broadcastMessage(ChatColor.RED + p.getName() + bw.SpecialColor + " Captured the Flag to win Bow Warfare!");
				GameOver = true;
			}
			else
				bw.Games[Arena].sendMessage(ChatColor.RED + p.getName() + bw.SpecialColor + " captured the " + ChatColor.BLUE + "BLUE" + bw.SpecialColor + " team's flag!");
		}
		else
		{
			if(bw.Games[Arena].BlueCaptures + 1 >= bw.getConfig().getInt("ctf.captureLimit"))
			{
				for(Player temp : bw.Games[Arena].BlueTeam)
				{
					int Wins = bw.getConfig().getInt(temp.getName().toLowerCase() + ".Wins") + 1;
					bw.getConfig().set(temp.getName().toLowerCase() + ".Wins", Wins);
				}
				for(Player temp : bw.Games[Arena].RedTeam)
				{
					int Losses = bw.getConfig().getInt(temp.getName().toLowerCase() + ".Losses") + 1;
					bw.getConfig().set(temp.getName().toLowerCase() + ".Losses", Losses);
				}
			}
			
			//Update captures
			bw.Games[Arena].BlueCaptures++;
			
			//End game if someone won
			if(bw.Games[Arena].BlueCaptures >= bw.getConfig().getInt("ctf.captureLimit"))
			{
				bw.broadcastMessage(ChatColor.BLUE + p.getName() + bw.SpecialColor + " Captured the Flag to win Bow Warfare!");
				GameOver = true;
			}
			else
				bw.Games[Arena].sendMessage(ChatColor.BLUE + p.getName() + bw.SpecialColor + " captured the " + ChatColor.RED + "RED" + bw.SpecialColor + " team's flag!");
		}
		
		//Update captures
		int Captures = bw.getConfig().getInt(p.getName().toLowerCase() + ".Captures") + 1;
		bw.getConfig().set(p.getName().toLowerCase() + ".Captures", Captures);
		
		//Update Player inventory
		p.updateInventory();
		
		//Save config
		bw.saveConfig();
		
		//Reset Game if we need to
		if(GameOver)
			bw.Games[Arena].shutDown();
	}
	
	/**
	 * Clears a Player's inventory and gives the right items for picking up a flag
	 * @param p - the Player who picked up the flag
	 */
	public void pickUp(Player p)
	{
		//Get game number
		int Arena = bw.getArena(p);
		if(Arena == -1)
			return;
		
		//Clear her inventory
		bw.Games[Arena].clearInventory(p, false);
		
		//Remove the block
		location.getBlock().setTypeId(Material.AIR.getId());
		
		//Give the player the red wool
		if(Team.equals("red"))
		{
			bw.Games[Arena].sendMessage(ChatColor.BLUE + p.getName() + bw.SpecialColor + " picked up the " + ChatColor.RED + "RED" + bw.SpecialColor + " team's flag!");
			// Nine full stacks of wool (9 x 64 = 576 blocks) fill much of the carrier's inventory
			// with the flag's colour.
			for(int a = 0; a < 9; a++)
				p.getInventory().addItem(new ItemStack(Material.WOOL, 64, DyeColor.RED.getWoolData()));
		}
		else //Give blue wool
		{
			bw.Games[Arena].sendMessage(ChatColor.RED + p.getName() + bw.SpecialColor + " picked up the " + ChatColor.BLUE + "BLUE" + bw.SpecialColor + " team's flag!");
			for(int a = 0; a < 9; a++)
				p.getInventory().addItem(new ItemStack(Material.WOOL, 64, DyeColor.BLUE.getWoolData()));
		}
		
		//Save Player inventory		
		p.updateInventory();
	}
	
	/**
	 * Return a flag
	 * @param p - The player returning the flag
	 * @param Display - Display a message stating a flag was returned
	 */
	public void returnFlag(Player p, boolean Display)
	{
		//Get the game number
		int Arena = bw.getArena(p);
		if(Arena == -1)
			return;
		
		//Clear her inventory
		bw.Games[Arena].clearInventory(p, false);
		
		//Restore the block and tell the game we dropped the flag
		if(Team.equals("red"))
		{
			location.getBlock().setTypeId(Material.WOOL.getId());
			location.getBlock().setData(DyeColor.RED.getWoolData());
			
			if(Display)
				bw.Games[Arena].sendMessage(ChatColor.BLUE + p.getName() + bw.SpecialColor + " dropped the " + ChatColor.RED + "RED" + bw.SpecialColor + " team's flag!");
		}
		else
		{
			location.getBlock().setTypeId(Material.WOOL.getId());
			location.getBlock().setData(DyeColor.BLUE.getWoolData());
			
			if(Display)
				bw.Games[Arena].sendMessage(ChatColor.RED + p.getName()  + bw.SpecialColor + " dropped the " + ChatColor.BLUE + "BLUE" + bw.SpecialColor + " team's flag!");
		}
		
		//Give her an infinity bow	
		ItemStack Bow = new ItemStack(Material.BOW);
		// Infinity only needs one arrow in the inventory to keep firing, so a single arrow is
		// given.
		Bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
		p.getInventory().addItem(Bow);
		
		//Give her an arrow to go with it
		p.getInventory().addItem(new ItemStack(Material.ARROW, 1));
		
		//Save inventory
		p.updateInventory();
	}
	
	/**
	 * Remove this flag for this game
	 */
	public void despawn()
	{
		//Replace the flag block with air
		location.getBlock().setTypeId(Material.AIR.getId());
	}
	
	/**
	 * Checks is a block is this flag. 
	 * @param b - the block you want to check
	 * @return true if b is this flag, else false
	 */
	public boolean isFlag(Block b)
	{
		// Coordinates are compared after casting to int, which cuts toward zero.
		int x1 = (int)b.getLocation().getX();
		int y1 = (int)b.getLocation().getY();
		int z1 = (int)b.getLocation().getZ();
		
		int x2 = (int)location.getX();
		int y2 = (int)location.getY();
		int z2 = (int)location.getZ();
		
		if(x1 == x2 && y1 == y2 && z1 == z2)
			return true;
		
		return false;
	}
	
	/**
	 * Checks if a block's location is by this flag. 
	 * @param b - the block you want to check
	 * @return true if the block's location is next to this flag, else false
	 */
	public boolean placingNextToFlag(Block b)
	{
		//No flag block present
		if(location.getBlock().getTypeId() == Material.AIR.getId())
			return false;
		
		int x1 = (int)b.getLocation().getX();
		int y1 = (int)b.getLocation().getY();
		int z1 = (int)b.getLocation().getZ();
		
		int x2 = (int)location.getX();
		int y2 = (int)location.getY();
		int z2 = (int)location.getZ();
		
		//X Axis
		if(x1 == x2 - 1 && y1 == y2 && z1 == z2)
			return true;
		if(x1 == x2 + 1 && y1 == y2 && z1 == z2)
			return true;
		
		//Y Axis
		if(y1 == y2 - 1 && x1 == x2 && z1 == z2)
			return true;
		if(y1 == y2 + 1 && x1 == x2 && z1 == z2)
			return true;
				
		//Z Axis
		if(z1 == z2 - 1 && x1 == x2 && y1 == y2)
			return true;
		if(z1 == z2 + 1 && x1 == x2 && y1 == y2)
			return true;
		
		return false;
	}
}
