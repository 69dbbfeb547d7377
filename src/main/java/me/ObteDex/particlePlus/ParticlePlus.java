package me.ObteDex.particlePlus;

import me.ObteDex.particlePlus.libs.ParticleEffect;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

/**
 * 
 * Provides useful functions to graph various things as particles
 *
 */

public class ParticlePlus {

	/**
	 * Owner under which every effect's repeating task is scheduled.
	 */
	Plugin plugin;
	
	public ParticlePlus(Plugin p) {
		plugin=p;
	}
	
	/**
	 * 
	 * Graphs the following equatio relative to a player
	 * {x=t*cos(i) , y=e^(-0.1t)*sin(t)+1.5 , z=t*sin(i) , (i>=0 , i<2pi)}
	 * 
	 * @param effect is the particle effect that is gonna be displayed in the shape
	 * @param p player to graph in relation to
	 * @param maxTime is the value of t after which graphing stops
	 * @param delayTimeAtStart delay of shape showing at start
	 * @param delayLoop set it to 0 for continuous display or make it a number coresponding to bukkit delayLoop time values (in ticks)
	 * @param visibleToOtherPlayers true will show to all player, false will show only to p
	 * 
	 */
	public void ShockWave(ParticleEffect effect, Player p,double maxTime, long delayTimeAtStart, long delayLoop, boolean visibleToOtherPlayers) {
		new BukkitRunnable() {
			// Read once, so the shape stays where the player stood when the method was called.
			Location loc = p.getLocation();
			double t = 0;
			public void run() {
				// t grows by pi/10 per run, so a maxTime of pi gives roughly ten runs.
				t+=Math.PI/10;
				// y does not depend on i, so each run draws one horizontal ring of radius t.
				for(double i=0;i<2*Math.PI;i+=Math.PI/16) {
						double x = t*Math.cos(i);
						double y = 1.5+Math.exp((-0.1)*t)*Math.sin(t);
						double z = t*Math.sin(i);
						// loc is reused for every point, so each add is undone right after the
						// display.
						loc.add(x,y,z);
						if(visibleToOtherPlayers) effect.display(0, 0, 0, 0, 1, loc, 100);
						else effect.display(0, 0, 0, 0, 1, loc, p);
						loc.subtract(x,y,z);
						// cancel only stops future runs; the rest of this ring is still drawn.
						if(t>maxTime) this.cancel();
				}
			}
		}.runTaskTimer(plugin, delayTimeAtStart, delayLoop);
	}
	
	// Draws a beam along the player's looking direction, starting 1.5 blocks above the player's location
	public void DirectionalBeam(ParticleEffect effect, Player p, double maxTime, long delayTimeAtStart, long delayLoop, boolean visibleToOtherPlayers) {
		new BukkitRunnable() {
			Location loc = p.getLocation();
			// Normalized so that t is the distance in blocks along the look direction.
			Vector vec = loc.getDirection().normalize();
			double t = 0;
			public void run() {
				t+=Math.PI/10;
					double x = t*vec.getX();
					double y = 1.5+t*vec.getY();
					double z = t*vec.getZ();
					loc.add(x,y,z);
					if(visibleToOtherPlayers) effect.display(0, 0, 0, 0, 1, loc, 100);
					else effect.display(0, 0, 0, 0, 1, loc, p);
					loc.subtract(x,y,z);
					if(t>maxTime) this.cancel();
			}
		}.runTaskTimer(plugin, delayTimeAtStart, delayLoop);
	}
	
	/**
	 * 
	 * Graphs the following equatio relative to a player
	 * {x=radius*cos(t) , y=t/2 , z=radius*sin(t) , (t>0 , t grows by pi/10 until it passes maxTime)}
	 * 
	 * @param effect is the particle effect that is gonna be displayed in the shape
	 * @param p player to graph in relation to
	 * @param radius radius of the helix
	 * @param maxTime is the value of t after which graphing stops
	 * @param delayTimeAtStart delay of shape showing at start
	 * @param delayLoop set it to 0 for continuous display or make it a number coresponding to bukkit delayLoop time values (in ticks)
	 * @param visibleToOtherPlayers true will show to all player, false will show only to p
	 * 
	 */
	public void Helix(ParticleEffect effect, Player p, double radius, double maxTime, long delayTimeAtStart, long delayLoop, boolean visibleToOtherPlayers) {
		new BukkitRunnable() {
			Location loc = p.getLocation();
			double t = 0;
			public void run() {
				t+=Math.PI/10;
				double x = radius*Math.cos(t);
				// Rises t/2, so one full turn (2pi) climbs about 3.14 blocks.
				double y = t/2;
				double z = radius*Math.sin(t);
				loc.add(x,y,z);
				if(visibleToOtherPlayers) effect.display(0, 0, 0, 0, 1, loc, 100);
				else effect.display(0, 0, 0, 0, 1, loc, p);
				loc.subtract(x,y,z);
				if(t>maxTime) this.cancel();
			}
		}.runTaskTimer(plugin, delayTimeAtStart, delayLoop);
	}
	
	/**
	 * 
	 * Graphs the following equatio relative to a player
	 * {x=(R-r)cos(t)+d*cos((R-r)/r*t) , y=0 , z=(R-r)sin(t)+d*sin((R-r)/r*t) , (t>=0 , t<360)}
	 * 
	 * @param effect is the particle effect that is gonna be displayed in the shape
	 * @param p player to graph in relation to
	 * @param radius is the bigger radius (R)
	 * @param smallerRadius is the smaller radius (r)
	 * @param d d of hypotrochoid
	 * @param smoothness interval of points
	 * @param maxTime is the amount of time, in seconds, that graphing will go on until
	 * @param visibleToOtherPlayers true will show to all player, false will show only to p
	 * 
	 */
	public void Hypotrochoid(ParticleEffect effect, Player p,double radius,double smallerRadius,double d,double smoothness,double maxTime,boolean visibleToOtherPlayers) {
		Location loc = p.getLocation();
		// Seconds to ticks at 20 per second: 5 seconds gives 100, and ticks>time allows 101 runs.
		double time=maxTime*20;
		new BukkitRunnable() {
			public int ticks = 0;
			public void run() {
				// smoothness must be positive or this loop never ends. t is in radians, so 0..360
				// spans about 57 turns; smoothness 0.1 draws 3600 particles every tick.
				for(double t=0;t<360;t+=smoothness) {
					// A smallerRadius of zero divides by zero and gives non-finite coordinates.
					double x = (radius-smallerRadius)*Math.cos(t) + d*Math.cos((radius-smallerRadius)/smallerRadius*t);
					double y = 0;
					double z = (radius-smallerRadius)*Math.sin(t) + d*Math.sin((radius-smallerRadius)/smallerRadius*t);
					loc.add(x,y,z);
					if(visibleToOtherPlayers) effect.display(0, 0, 0, 0, 1, loc, 100);
					else effect.display(0, 0, 0, 0, 1, loc, p);
					loc.subtract(x,y,z);
				}
				ticks++;
				if(ticks>time) this.cancel();
			}
		}.runTaskTimer(plugin, 0, 1);
	}
	
	/**
	 * 
	 * Graphs the following equatio relative to a player
	 * {x=(R+r)cos(t)+d*cos((R+r)/r*t) , y=0 , z=(R+r)sin(t)+d*sin((R+r)/r*t) , (t>=0 , t<360)}
	 * 
	 * @param effect is the particle effect that is gonna be displayed in the shape
	 * @param p player to graph in relation to
	 * @param radius is the bigger radius (R)
	 * @param smallerRadius is the smaller radius (r)
	 * @param d d of epitrochoid
	 * @param smoothness interval of points
	 * @param maxTime is the amount of time, in seconds, that graphing will go on until
	 * @param visibleToOtherPlayers true will show to all player, false will show only to p
	 * 
	 */
	public void Epitrochoid(ParticleEffect effect, Player p,double radius,double smallerRadius,double d,double smoothness,double maxTime,boolean visibleToOtherPlayers) {
		Location loc = p.getLocation();
		// Same tick conversion and run count as Hypotrochoid.
		double time=maxTime*20;
		new BukkitRunnable() {
			public int ticks = 0;
			public void run() {
				// Same rules as Hypotrochoid: smoothness positive, smallerRadius nonzero.
				for(double t=0;t<360;t+=smoothness) {
					double x = (radius+smallerRadius)*Math.cos(t) + d*Math.cos((radius+smallerRadius)/smallerRadius*t);
					double y = 0;
					double z = (radius+smallerRadius)*Math.sin(t) + d*Math.sin((radius+smallerRadius)/smallerRadius*t);
					loc.add(x,y,z);
					if(visibleToOtherPlayers) effect.display(0, 0, 0, 0, 1, loc, 100);
					else effect.display(0, 0, 0, 0, 1, loc, p);
					loc.subtract(x,y,z);
				}
				ticks++;
				if(ticks>time) this.cancel();
			}
		}.runTaskTimer(plugin, 0, 1);
	}
	
	/**
	 * 
	 * Graphs the following equatio relative to a player
	 * {x=Sin(t)(exp(cos(t))-2cos(4t)-(sin(t/12))^5) , 
	 * y=Cos(t)(exp(cos(t))-2cos(4t)-(sin(t/12))^5) , 
	 * z=2 , (0<t<360 , dt=1/4)} dt is set to 1/4 to increase the smoothness, also more can have a smoother pattern
	 * 
	 * @param effect is the particle effect that is gonna be displayed in the shape
	 * @param p player to graph in relation to
	 * @param maxTime is the amount of time, in seconds, that graphing will go on until
	 * @param visibleToOtherPlayers true will show to all player, false will show only to p
	 * 
	 */
	public void Butterfly(ParticleEffect effect, Player p,double maxTime,boolean visibleToOtherPlayers) {
		double time=maxTime*20;
		new BukkitRunnable() {
			public int ticks = 0;
			Location loc = p.getLocation();
			public void run() {
				// 1440 points per tick; the curve lies in the vertical x-y plane, 2 blocks along z
				// from the player.
				for(double t=0;t<360;t+=0.25) {
					double x = Math.sin(t)*(Math.exp(Math.cos(t))-2*Math.cos(4*t)-Math.pow(Math.sin(t/12), 5));
					double y = Math.cos(t)*(Math.exp(Math.cos(t))-2*Math.cos(4*t)-Math.pow(Math.sin(t/12), 5));
					double z = 2;
					Vector v = new Vector(x,y,z);
					loc.add(v);
					if(visibleToOtherPlayers) effect.display(0, 0, 0, 0, 1, loc, 100);
					else effect.display(0, 0, 0, 0, 1, loc, p);
					loc.subtract(v);
				}
				ticks++;
				if(ticks>time) this.cancel();
			}
		}.runTaskTimer(plugin, 0, 1);
	}
	
	/**
	 * 
	 * Graphs the following equatio relative to a player
	 * {x = t*cos(6t) , y = -t/2 * 1/10*height , z = t*sin(6t)} 
	 * 
	 * @param effect is the particle effect that is gonna be displayed in the shape
	 * @param p player to graph in relation to
	 * @param length length of the helix
	 * @param height height of difference between helix points
	 * @param smoothness interval of points
	 * @param maxTime is the amount of time, in seconds, that graphing will go on until
	 * @param visibleToOtherPlayers true will show to all player, false will show only to p
	 * 
	 */
	public void ArchimedeanHelix(ParticleEffect effect, Player p, double length, double height, double smoothness, double maxTime, boolean visibleToOtherPlayers) {
		double time=maxTime*20;
		// Scales the drop y = -t*h/2: height 10 and length 4 end about 2 blocks below loc.
		double h = height/10; 
		Location loc = p.getLocation();
		new BukkitRunnable() {
			public int ticks = 0;
			public void run() {
				// smoothness must be positive; t is also the spiral's radius at that point.
				for(double t=0;t<length;t+=smoothness) {
					double x = t*Math.cos(6*t);
					double y = -t/2 * h;
					double z = t*Math.sin(6*t);
					Vector v = new Vector(x,y,z);
					loc.add(v);
					if(visibleToOtherPlayers) effect.display(0, 0, 0, 0, 1, loc, 100);
					else effect.display(0, 0, 0, 0, 1, loc, p);
					loc.subtract(v);
				}
				ticks++;
				if(ticks>time) this.cancel();
			}
		}.runTaskTimer(plugin, 0, 1);
	}
	
	/**
	 * 
	 * Universal function that takes an object called Equation2D and graphs it
	 * 
	 * @param effect is the particle effect that is gonna be displayed in the shape
	 * @param loc to add coordinates to
	 * @param equation equation to graph . use Equation2D and make the code look like it returns a value
	 * @param startX x to start at
	 * @param endX x to end at
	 * @param minY minimum y value
	 * @param maxY maximum y value
	 * @param smoothness smoothness factor. nums between 0 to 1
	 * @param maxTime is the amount of time, in seconds, that graphing will go on until
	 * @param visibleToOtherPlayers true will show to all player, false will show only to p
	 * 
	 */
	public void TwoDimensionalGraph(ParticleEffect effect, Player p, Location loc, Equation2D equation, double startX,double endX,double minY, double maxY, double smoothness, double maxTime,boolean visibleToOtherPlayers) {
		// Seconds to ticks; ticks>time allows time+1 runs.
		double time=maxTime*20;
		new BukkitRunnable() {
			public int ticks = 0;
			public void run() {
				// y0 restarts at 0 every run, so the first point is compared against 0.
				double x,y,y0=0;
				for(x=startX;x<endX;x+=smoothness) {
					y = equation.getY(x);
					if(Double.isNaN(y)) continue;
					// y0 briefly holds the change from the previous y; it is reset to y after the
					// point is drawn.
					y0=y-y0;
					// things for vertical asymtotes
					if(Double.isNaN(y) && y0>0) y=minY;
					else if(Double.isNaN(y) && y0<0) y=maxY;
					// +Infinity gives a positive change and is drawn at minY, -Infinity at maxY.
					// Finite values are never clamped to minY..maxY.
					if(Double.isInfinite(y) && y0>0) y=minY;
					else if(Double.isInfinite(y) && y0<0) y=maxY;
					Vector v = new Vector(x,y,0);
					// loc is the caller's object, shifted for each point and shifted back.
					loc.add(v);
					if(visibleToOtherPlayers) effect.display(0, 0, 0, 0, 1, loc, 100);
					else effect.display(0, 0, 0, 0, 1, loc, p);
					loc.subtract(v);
					y0=y;
				}
				ticks++;
				if(ticks>time) this.cancel();
			}
		}.runTaskTimer(plugin, 0, 1);
	}
	
	/**
	 * 
	 * Universal function that takes an object called Equation3D and graphs it
	 * 
	 * @param effect is the particle effect that is gonna be displayed in the shape
	 * @param loc to add coordinates to
	 * @param equation equation to graph . use Equation3D and make the code look like it returns a value
	 * @param startX x to start at
	 * @param startZ z to start at
	 * @param endX x to end at
	 * @param endZ z to end at
	 * @param minY minimum y value
	 * @param maxY maximum y value
	 * @param smoothness smoothness factor. nums between 0 to 1
	 * @param maxTime is the amount of time, in seconds, that graphing will go on until
	 * @param visibleToOtherPlayers true will show to all player, false will show only to p
	 * 
	 */
	public void ThreeDimensionalGraph(ParticleEffect effect, Player p, Location loc, Equation3D equation, double startX,double startZ,double endX,double endZ,double minY, double maxY, double smoothness, double maxTime, boolean visibleToOtherPlayers) {
		// Seconds to ticks; ticks>time allows time+1 runs.
		double time=maxTime*20;
		new BukkitRunnable() {
			public int ticks = 0;
			@Override
			public void run() {
				// y0 is not reset per row, so the first z of each x row compares against the last
				// point of the previous row.
				double y,y0=0;
				for(double x=startX;x<endX;x+=smoothness) {
					// A full grid every tick: ranges of 10 by 10 at step 0.5 give 400 points.
					for(double z=startZ;z<endZ;z+=smoothness) {
						y = equation.getY(x,z);
						if(Double.isNaN(y)) continue;
						y0=y-y0;
						// things for vertical asymtotes
						if(Double.isNaN(y) && y0>0) y=minY;
						else if(Double.isNaN(y) && y0<0) y=maxY;
						if(Double.isInfinite(y) && y0>0) y=minY;
						else if(Double.isInfinite(y) && y0<0) y=maxY;
						Vector v = new Vector(x,y,z);
						loc.add(v);
						if(visibleToOtherPlayers) effect.display(0, 0, 0, 0, 1, loc, 100);
						else effect.display(0, 0, 0, 0, 1, loc, p);
						loc.subtract(v);
						y0=y;
					}
				}
				ticks++;
				if(ticks>time) this.cancel();
			}
		}.runTaskTimer(plugin, 0, 1);
	}
}
