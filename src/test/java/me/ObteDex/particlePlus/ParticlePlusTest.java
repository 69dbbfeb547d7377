/*
 * Checks the shapes ParticlePlus draws by queuing one with the stub scheduler, ticking until no
 * task is left and comparing each point that reached Steve with the curve's formula. Each test
 * gets a fresh world and players from setUp, but the scheduler and its tick counter are static and
 * shared by all tests. Most shapes step their parameter by STEP and draw the first point past
 * their limit before stopping, so a length of 1 gives the points 0.31, 0.63, 0.94 and 1.26.
 */
package me.ObteDex.particlePlus;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import me.ObteDex.particlePlus.libs.ParticleEffect;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ParticlePlusTest {
	static final double STEP = Math.PI/10;
	World world;
	Player steve, alex, far;
	ParticlePlus particlePlus;

	@BeforeEach
	void setUp() throws Exception {
		world = new World();
		// Yaw 90 makes the stub's getDirection return (-1, 0, 0), so the beam test expects x to
		// fall while y and z stay fixed.
		steve = new Player("Steve", new Location(world, 10, 64, 20, 90, 0));
		// Alex and Far sit 98 and 102 blocks from Steve, one on each side of the range the
		// broadcast test expects.
		alex = new Player("Alex", new Location(world, 10, 64, 118));
		far = new Player("Far", new Location(world, 10, 64, 122));
		particlePlus = new ParticlePlus(Example.loadPlugin());
	}

	/** Runs the scheduler until no task is left and returns what Steve saw. */
	List<Player.Sent> run() {
		while(BukkitScheduler.pending()>0) BukkitScheduler.tick();
		// Returns Steve's live list, so clearing it in a test also empties what later runs append
		// to.
		return steve.received;
	}

	/**
	 * A tolerance of 1e-9 absorbs rounding in the trigonometric formulas.
	 */
	static void assertPoint(double x, double y, double z, Player.Sent sent) {
		assertEquals(x, sent.x(), 1e-9);
		assertEquals(y, sent.y(), 1e-9);
		assertEquals(z, sent.z(), 1e-9);
	}

	@Test
	void pluginLoadsAsMainClass() throws Exception {
		assertEquals(mainClass.class, Example.loadPlugin().getClass());
	}

	@Test
	void shockWaveDrawsDelayedRingsUntilPastMaxTime() {
		particlePlus.ShockWave(ParticleEffect.FLAME, steve, 1, 3, 0, false);
		// The delay of 3 becomes nextTick = now + 3 in the stub, so the first ring appears on the
		// third tick.
		for(int i=0;i<2;i++) BukkitScheduler.tick();
		assertTrue(steve.received.isEmpty());
		BukkitScheduler.tick();
		assertEquals(32, steve.received.size());
		// A delayLoop of 0 draws the next ring on the next tick.
		BukkitScheduler.tick();
		assertEquals(64, steve.received.size());
		List<Player.Sent> sent = run();
		// t = 0.31, 0.63, 0.94, then 1.26 passes maxTime 1 and its ring is the last.
		assertEquals(4*32, sent.size());
		for(int k=0;k<sent.size();k++) {
			// k/32 is the ring index and k%32 the point in it, since each ring steps its angle by
			// π/16 through 32 points.
			double t = (k/32+1)*STEP, i = (k%32)*Math.PI/16;
			assertPoint(10+t*Math.cos(i), 64+1.5+Math.exp(-0.1*t)*Math.sin(t), 20+t*Math.sin(i), sent.get(k));
		}
	}

	@Test
	void directionalBeamFollowsLookDirection() {
		particlePlus.DirectionalBeam(ParticleEffect.CRIT, steve, 1, 0, 0, false);
		List<Player.Sent> sent = run();
		assertEquals(4, sent.size());
		for(int k=0;k<4;k++) assertPoint(10-(k+1)*STEP, 65.5, 20, sent.get(k));
	}

	@Test
	void helixRisesHalfOfT() {
		particlePlus.Helix(ParticleEffect.NOTE, steve, 2, 1, 0, 0, false);
		List<Player.Sent> sent = run();
		assertEquals(4, sent.size());
		for(int k=0;k<4;k++) {
			double t = (k+1)*STEP;
			assertPoint(10+2*Math.cos(t), 64+t/2, 20+2*Math.sin(t), sent.get(k));
		}
	}

	@Test
	void trochoidsFollowTheirFormulasEveryTick() {
		particlePlus.Hypotrochoid(ParticleEffect.PORTAL, steve, 5, 3, 2, 1, 0.1, false);
		List<Player.Sent> sent = run();
		assertEquals(3*360, sent.size());
		// Only the first 360 of the 1080 points are compared; t is the integer angle, R-r = 2 and
		// (R-r)/r = 2/3.
		for(int t=0;t<360;t++) assertPoint(10+2*Math.cos(t)+2*Math.cos(2.0/3*t), 64, 20+2*Math.sin(t)+2*Math.sin(2.0/3*t), sent.get(t));
		sent.clear();
		particlePlus.Epitrochoid(ParticleEffect.PORTAL, steve, 5, 3, 2, 1, 0.1, false);
		run();
		assertEquals(3*360, sent.size());
		// For the epitrochoid, R+r = 8 and (R+r)/r = 8/3.
		for(int t=0;t<360;t++) assertPoint(10+8*Math.cos(t)+2*Math.cos(8.0/3*t), 64, 20+8*Math.sin(t)+2*Math.sin(8.0/3*t), sent.get(t));
	}

	@Test
	void butterflyStandsTwoBlocksAlongZ() {
		particlePlus.Butterfly(ParticleEffect.HEART, steve, 0, false);
		List<Player.Sent> sent = run();
		assertEquals(1440, sent.size());
		for(int k=0;k<1440;k++) {
			// t runs 0 to 359.75 in quarter steps, and the wings lie in the plane two blocks along
			// z from Steve.
			double t = k*0.25, r = Math.exp(Math.cos(t))-2*Math.cos(4*t)-Math.pow(Math.sin(t/12), 5);
			assertPoint(10+Math.sin(t)*r, 64+Math.cos(t)*r, 22, sent.get(k));
		}
	}

	@Test
	void archimedeanHelixSpiralsDown() {
		particlePlus.ArchimedeanHelix(ParticleEffect.CLOUD, steve, 4, 10, 0.5, 0, false);
		List<Player.Sent> sent = run();
		assertEquals(8, sent.size());
		for(int k=0;k<8;k++) {
			double t = k*0.5;
			// Eight points, t = 0 to 3.5, with the angle turning six times faster than the radius
			// grows.
			assertPoint(10+t*Math.cos(6*t), 64-t/2, 20+t*Math.sin(6*t), sent.get(k));
		}
	}

	@Test
	void twoDimensionalGraphDrawsInfiniteResultsAtMinOrMaxY() {
		Location loc = new Location(world, 10, 64, 20);
		particlePlus.TwoDimensionalGraph(ParticleEffect.FLAME, steve, loc, x -> 1/x, -1, 1, -5, 5, 0.5, 0, false);
		List<Player.Sent> sent = run();
		// x takes -1, -0.5, 0 and 0.5; the upper bound 1 is not drawn.
		assertEquals(4, sent.size());
		assertPoint(9, 63, 20, sent.get(0));
		assertPoint(9.5, 62, 20, sent.get(1));
		// +Infinity rises from the previous y, and the code draws it at minY.
		assertPoint(10, 59, 20, sent.get(2));
		assertPoint(10.5, 66, 20, sent.get(3));
		// The graph works on its own copy, so the caller's loc keeps its coordinates.
		assertEquals(List.of(10.0, 64.0, 20.0), List.of(loc.getX(), loc.getY(), loc.getZ()));
		sent.clear();
		particlePlus.TwoDimensionalGraph(ParticleEffect.FLAME, steve, loc, x -> -1/x, -1, 1, -5, 5, 0.5, 0, false);
		run();
		// -Infinity at x=0 is drawn at maxY: 64+5.
		assertPoint(10, 69, 20, sent.get(2));
		sent.clear();
		// NaN, where the equation is undefined, draws nothing and leaves loc as it was.
		particlePlus.TwoDimensionalGraph(ParticleEffect.FLAME, steve, loc, x -> Math.sqrt(x), -1, 1, -5, 5, 0.5, 0, false);
		run();
		// Only x=0 and x=0.5 give numbers; sqrt of -1 and -0.5 is NaN.
		assertEquals(2, sent.size());
		assertPoint(10.5, 64+Math.sqrt(0.5), 20, sent.get(1));
		assertEquals(List.of(10.0, 64.0, 20.0), List.of(loc.getX(), loc.getY(), loc.getZ()));
	}

	@Test
	void threeDimensionalGraphCoversTheGrid() {
		particlePlus.ThreeDimensionalGraph(ParticleEffect.FLAME, steve, new Location(world, 10, 64, 20), (x, z) -> x<z ? Math.sqrt(-1) : x+2*z, 0, 0, 2, 2, -5, 5, 1, 0, false);
		List<Player.Sent> sent = run();
		// The NaN at x=0, z=1 is skipped and the rest of the grid is drawn in place.
		assertEquals(3, sent.size());
		// x and z each take 0 and 1; at (1, 1) y is 1+2 = 3.
		assertPoint(10, 64, 20, sent.get(0));
		assertPoint(11, 65, 20, sent.get(1));
		assertPoint(11, 67, 21, sent.get(2));
	}

	@Test
	void particleEffectReachesPlayersInRangeOrOnePlayer() {
		particlePlus.DirectionalBeam(ParticleEffect.HEART, steve, 0, 0, 0, true);
		run();
		// A beam of length 0 still draws its first point.
		assertEquals(1, steve.received.size());
		assertEquals(Particle.HEART, steve.received.get(0).particle());
		// Record lists compare by value, so Alex received the same particle at the same spot.
		assertEquals(steve.received, alex.received);
		assertTrue(far.received.isEmpty());
		particlePlus.DirectionalBeam(ParticleEffect.HEART, steve, 0, 0, 0, false);
		run();
		assertEquals(2, steve.received.size());
		// Passing false sends the second particle to Steve alone.
		assertEquals(1, alex.received.size());
	}
}
