// Engine stand-in (stubs/): a particle effect, read from a file of "name value..." lines:
// image, x, y, size (units), rate (particles a second), duration, life (ms), velocity (units a second)
// and angle (degrees); life, velocity and angle take a low and a high value.
package com.midavel.ag.graphics.g2d;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class d {
	/** The effect's emitters, in file order. */
	public static final class Emitters {
		final ArrayList<e> list = new ArrayList<>();

		public e a(int index) {
			return list.get(index);
		}
	}

	private final Emitters emitters = new Emitters();

	public void a(com.midavel.ag.c.a file) {
		e emitter = new e();
		emitters.list.add(emitter);
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(file.b()))) {
			for (String line; (line = reader.readLine()) != null;) {
				String[] words = line.trim().split("\\s+");
				switch (words[0]) {
				case "image": emitter.image = words[1]; break;
				case "x": emitter.x = Float.parseFloat(words[1]); break;
				case "y": emitter.y = Float.parseFloat(words[1]); break;
				case "size": emitter.size = Float.parseFloat(words[1]); break;
				case "rate": emitter.rate = Float.parseFloat(words[1]); break;
				case "duration": emitter.duration = Float.parseFloat(words[1]); break;
				case "life": range(emitter.life, words); break;
				case "velocity": range(emitter.velocity, words); break;
				case "angle": range(emitter.angle, words); break;
				}
			}
		} catch (IOException ex) {
			throw new RuntimeException(ex);
		}
	}

	private static void range(e.Range range, String[] words) {
		range.low = Float.parseFloat(words[1]);
		range.high = Float.parseFloat(words[words.length - 1]);
	}

	public void a(Atlas atlas) {
		for (e emitter : emitters.list) {
			emitter.region = atlas.find(emitter.image);
		}
	}

	public void c() {
		for (e emitter : emitters.list) {
			emitter.start();
		}
	}

	public void a() {
		c();
	}

	public boolean b() {
		for (e emitter : emitters.list) {
			if (!emitter.complete()) {
				return false;
			}
		}
		return true;
	}

	public Emitters d() {
		return emitters;
	}

	public void a(p batch, float delta) {
		for (e emitter : emitters.list) {
			emitter.draw(batch, delta);
		}
	}
}
