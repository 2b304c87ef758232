/*
 * Defines a static table of vehicles, each built from seats that carry a seat type and a list of
 * weapons. Creating a Vehicle adds it to the shared list all, which is what getVehicle searches by
 * numeric id. Weapons hold a texture location and a display label. Seat types map to numeric ids
 * through Type.get.
 */
package net.dorterix.mods.warfront.registry;

import java.util.ArrayList;
import java.util.List;

public class VehicleRegistry {

    /**
     * Must be declared above JU87 and F35. Static fields initialise in source order, and the
     * Vehicle constructor appends to this list, so moving it below them would throw a
     * NullPointerException during class loading.
     */
    public static List<Vehicle> all = new ArrayList<>();

    /**
     * Vehicle id 1 has two seats: a pilot with gun and bomb, and a gunner with a gun only.
     */
    public static Vehicle JU87 = new Vehicle(
            1,
            new Seat(Seat.Type.PILOT,
                    Weapon.GUN,
                    Weapon.BOMB
            ),
            new Seat(Seat.Type.GUNNER,
                    Weapon.GUN
            )
    );

    public static Vehicle F35 = new Vehicle(
            2,
            new Seat(Seat.Type.PILOT,
                    Weapon.GUN,
                    Weapon.AAM,
                    Weapon.AGM,
                    Weapon.FLARE,
                    Weapon.BOMB
            )
    );


    /**
     * Linear scan over all, in creation order. It returns the first vehicle with a matching id, or
     * null when none matches. For example, getVehicle(3) returns null here.
     */
    public static Vehicle getVehicle(int id) {
        for (Vehicle vehicle : all) {
            if (vehicle.id == id) {
                return vehicle;
            }
        }
        return null;
    }

    public static enum Weapon {
        /**
         * loc is a "namespace:path" texture string in the "wf" namespace. display is the readable
         * label.
         */
        AAM("wf:textures/gui/icons/aam.png", "Air-to-Air Missile"),
        AGM("wf:textures/gui/icons/agm.png", "Air-to-Ground Missile"),
        GUN("wf:textures/gui/icons/gun.png", "Main gun"),
        FLARE("wf:textures/gui/icons/flare.png", "Flares"),
        BOMB("wf:textures/gui/icons/bomb.png", "Bomb");

        public String loc;
        public String display;
        Weapon(String loc, String display) {
            this.display = display;
            this.loc = loc;
        }
    }

    public static class Seat {
        public Weapon[] weapons;
        public Type type;

        public Seat(Type type, Weapon... weapons) {
            this.weapons = weapons;
            this.type = type;
        }

        public static enum Type {
            /**
             * The numeric ids are fixed: PILOT is 1 and GUNNER is 2. Type.get maps them back to
             * the constant and returns null for any other value, such as 0.
             */
            GUNNER(2), PILOT(1);

            public int id = 0;

            Type(int id) {
                this.id = id;
            }

            public static Type get(int id) {
                for (Type type : values()) {
                    if (type.id == id) {
                        return type;
                    }
                }
                return null;
            }
        }
    }

    public static class Vehicle {
        int id;
        Seat[] seats;

        /**
         * The varargs array is stored as given, and the new vehicle adds itself to all, so every
         * constructed Vehicle becomes findable through getVehicle.
         */
        public Vehicle(int id, Seat... seats) {
            this.id = id;
            this.seats = seats;
            all.add(this);
        }

        /**
         * Returns the first seat of the given type, or null if the vehicle has none. For example,
         * F35.getSeat(GUNNER) is null.
         */
        public Seat getSeat(Seat.Type type) {
            for (Seat seat : seats) {
                if (seat.type == type) {
                    return seat;
                }
            }
            return null;
        }

        public Seat[] getSeats() {
            return seats;
        }
    }

}
