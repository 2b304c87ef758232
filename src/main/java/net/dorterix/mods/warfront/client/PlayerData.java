/*
 * Holds a set of client-side values: gunInHand, zoom, vehicle and seat, fog, rotation, camera
 * shake, positions, recoil, prone flag, world sounds and sensitivity. The static as parses them
 * from one semicolon-delimited string, and the full constructor stores the result, scaling fog
 * density, camera shake and sensitivity down from hundredths on the way. Getters return the stored
 * arrays and list themselves, so changes made through them alter this object. Seat is not part of
 * the parsed string; only setSeat changes it.
 */
package net.dorterix.mods.warfront.client;

import java.util.ArrayList;
import java.util.List;

import net.dorterix.mods.warfront.WarfrontMod;

public class PlayerData {
	/**
	 * These initialisers supply the value whenever a constructor leaves a field unset: the
	 * no-argument constructor relies on them for cameraShake and seat, and the full constructor
	 * for seat.
	 */
	int gunInHand = 0;
	int zoom = 0;
	int maxZoom = 0;
	int vehicle = 0;
	double fogDensity = 0;
	int[] fogColors = new int[] { 255, 255, 255 };
	double[] rotation = new double[] { -999, -999 };
	double cameraShake = 0;
	double[] pos = new double[] { 0, 0, 0 };
	double[] headPos = new double[] { 0, 0, 0 };
	double[] forcedHeadPos = new double[] { 8869, 8869, 8869 };
	double[] recoil = new double[] { 0, 0 };
	boolean prone = false;
	List<WFSound.Source> worldSounds = new ArrayList<>();
	double sens = 0;
	int seat = 0;

	/**
	 * fogDensity and cameraShake arrive in hundredths and are divided by 100 here, so 35 becomes
	 * 0.35 and 250 becomes 2.5. sens is stored as given, so as divides it before the call. The
	 * arrays and the list are kept by reference.
	 */
	public PlayerData(int gunInHand,
		int zoom,
		int maxZoom,
		int vehicle,
		int fogDensity,
		int[] fogColors,
		double[] rotation,
		double cameraShake,
		double[] pos,
		double[] headPos,
		double[] forcedHeadPos,
		double[] recoil,
		boolean prone,
		List<WFSound.Source> worldSounds,
		double sens) {
		this.gunInHand = gunInHand;
		this.zoom = zoom;
		this.maxZoom = maxZoom;
		this.vehicle = vehicle;
		this.fogDensity = fogDensity / 100.0;
		this.fogColors = fogColors;
		this.rotation = rotation;
		this.cameraShake = cameraShake / 100;
		this.pos = pos;
		this.headPos = headPos;
		this.forcedHeadPos = forcedHeadPos;
		this.recoil = recoil;
		this.prone = prone;
		this.worldSounds = worldSounds;
		this.sens = sens;
	}

	/**
	 * forcedHeadPos starts at 8869 in each slot here, but as starts it at zeros.
	 */
	public PlayerData() {
		this.gunInHand = 0;
		this.zoom = 0;
		this.maxZoom = 0;
		this.vehicle = 0;
		this.fogDensity = 0;
		this.fogColors = new int[] { 255, 255, 255 };
		this.rotation = new double[] { -999, -999 };
		this.pos = new double[] { 0, 0, 0 };
		this.headPos = new double[] { 0, 0, 0 };
		this.forcedHeadPos = new double[] { 8869, 8869, 8869 };
		this.recoil = new double[] { 0, 0 };
		this.prone = false;
		this.worldSounds = new ArrayList<>();
		this.sens = 1;
	}

	public int getZoom() {
		return zoom;
	}

	public int getMaxZoom() {
		return maxZoom;
	}

	public int getGunInHand() {
		return gunInHand;
	}

	public int getVehicle() {
		return vehicle;
	}

	public double getFogDensity() {
		return fogDensity;
	}

	public int[] getFogColors() {
		return fogColors;
	}

	public double[] getRotation() {
		return rotation;
	}

	public double getCameraShake() {
		return cameraShake;
	}

	public double[] getPos() {
		return pos;
	}

	public double[] getHeadPos() {
		return headPos;
	}

	public double[] getRecoil() {
		return recoil;
	}

	public double[] getForcedHeadPos() {
		return forcedHeadPos;
	}

	public boolean isProne() {
		return prone;
	}

	public List<WFSound.Source> getWorldSounds() {
		return worldSounds;
	}

	public double getSens() {
		// A stored value of exactly 8869 is reported as 1; any other value, including 0, is
		// returned unchanged.
		if (sens == 8869) {
			return 1;
		}
		return sens;
	}

	/**
	 * Expects at least 15 ';'-separated fields, index 0 to 14. All parsing sits in one try block,
	 * so the first missing or malformed field stops it. Fields parsed before that point keep their
	 * values, the rest keep the defaults below, and the stack trace is printed only when
	 * debugLevel is 5 or more. A null raw throws before the try is reached.
	 */
	public static PlayerData as(String raw) {
		String[] fields = raw.split(";");
		int gunInHand = 0;
		int zoom = 0;
		int maxZoom = 0;
		int vehicle = 0;
		int fogDensity = 0;
		int[] fogColors = new int[] { 255, 255, 255 };
		double[] rotation = new double[] { -999, -999 };
		double cameraShake = 0;
		double[] pos = new double[] { 0, 0, 0 };
		double[] headPos = new double[] { 0, 0, 0 };
		double[] forcedHeadPos = new double[] { 0, 0, 0 };
		double[] recoil = new double[] { 0, 0 };
		boolean prone = false;
		List<WFSound.Source> worldSounds = new ArrayList<>();
		// Defaults to 100 because the return divides it by 100, so a string without a sensitivity
		// field still yields 1.
		double sens = 100;

		try {
			gunInHand = Integer.valueOf(fields[0]);
			zoom = Integer.valueOf(fields[1]);
			maxZoom = Integer.valueOf(fields[2]);
			vehicle = Integer.valueOf(fields[3]);
			fogDensity = Integer.valueOf(fields[4]);

			// Field 5 must hold three comma-separated integers; fewer than three throws
			// ArrayIndexOutOfBoundsException, which ends the parse.
			int r = Integer.valueOf(fields[5].split(",")[0]);
			int g = Integer.valueOf(fields[5].split(",")[1]);
			int b = Integer.valueOf(fields[5].split(",")[2]);
			List<Integer> arr = new ArrayList<>();
			arr.add(r);
			arr.add(g);
			arr.add(b);
			fogColors = arr.stream().mapToInt(i -> i).toArray();

			int yaw = Integer.valueOf(fields[6].split(",")[0]);
			int pitch = Integer.valueOf(fields[6].split(",")[1]);
			List<Double> rot = new ArrayList<>();
			// Sent in hundredths: 12345 becomes 123.45, and -150 becomes -1.5.
			rot.add(yaw / 100.0);
			rot.add(pitch / 100.0);
			rotation = rot.stream().mapToDouble(i -> i).toArray();

			cameraShake = Integer.valueOf(fields[7]);

			List<Double> _pos = new ArrayList<>();
			_pos.add(Double.valueOf(fields[8].split(",")[0]));
			_pos.add(Double.valueOf(fields[8].split(",")[1]));
			_pos.add(Double.valueOf(fields[8].split(",")[2]));
			pos = _pos.stream().mapToDouble(i -> i).toArray();

			List<Double> _hpos = new ArrayList<>();
			_hpos.add(Double.valueOf(fields[9].split(",")[0]));
			_hpos.add(Double.valueOf(fields[9].split(",")[1]));
			_hpos.add(Double.valueOf(fields[9].split(",")[2]));
			headPos = _hpos.stream().mapToDouble(i -> i).toArray();

			List<Double> _fhpos = new ArrayList<>();
			_fhpos.add(Double.valueOf(fields[10].split(",")[0]));
			_fhpos.add(Double.valueOf(fields[10].split(",")[1]));
			forcedHeadPos = _fhpos.stream().mapToDouble(i -> i).toArray();

			List<Double> _rec = new ArrayList<>();
			_rec.add(Double.valueOf(fields[11].split(",")[0]));
			_rec.add(Double.valueOf(fields[11].split(",")[1]));
			recoil = _rec.stream().mapToDouble(i -> i).toArray();

			// Boolean.valueOf never throws: any text other than "true", ignoring case, gives
			// false.
			prone = Boolean.valueOf(fields[12]);

			// An empty field means no sounds are playing.
			String[] _worldSounds = fields[13].isEmpty() ? new String[0] : fields[13].split(",");
			for (String sound : _worldSounds) {
				// Each occurrence of the fixed sequence in the first argument is replaced with "."
				// before the entry is split.
				sound = sound.replaceAll("\u0102\u017aD", ".");
				int id = Integer.valueOf(sound.split("<")[0]);
				String file = sound.split("<")[1];
				double _x = Double.valueOf(sound.split("<")[2].split(">")[0]);
				double _y = Double.valueOf(sound.split("<")[2].split(">")[1]);
				double _z = Double.valueOf(sound.split("<")[2].split(">")[2]);
				Location loc = new Location(_x, _y, _z);
				float _pitch = Float.valueOf(sound.split("<")[3]);
				float _volume = Float.valueOf(sound.split("<")[4]);
				boolean _loop = Boolean.valueOf(sound.split("<")[5]);
				int _time = Integer.valueOf(sound.split("<")[6]);
				int _angle = Integer.valueOf(sound.split("<")[7]);
				worldSounds.add(new WFSound.Source(id, file, loc, _pitch, _volume, _loop, _time, _angle));
			}

			// Parsed as an integer, so "150" gives 1.5 after the division in the return, while
			// "1.5" throws and leaves sens at its default.
			sens = Integer.valueOf(fields[14]);
		} catch (Exception ex) {
			if (WarfrontMod.Config.debugLevel >= 5) {
				ex.printStackTrace();
			}
		}

		return new PlayerData(
			gunInHand,
			zoom,
			maxZoom,
			vehicle,
			fogDensity,
			fogColors,
			rotation,
			cameraShake,
			pos,
			headPos,
			forcedHeadPos,
			recoil,
			prone,
			worldSounds,
			sens / 100);
	}

	/**
	 * Returns this, so the call can be chained onto a freshly parsed result.
	 */
	public PlayerData setVehicle(int i) {
		this.vehicle = i;
		return this;
	}

	public void setVehicleId(int vehicleId) {
	}

	public int lastVehicle = 0;

	public void setSeat(int value) {
		this.seat = value;
	}

	public int getSeat() {
		return seat;
	}
}
