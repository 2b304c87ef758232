// Stand-in for Forge 40 (host): raw key and mouse button input.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class KeyInputEvent extends InputEvent {
        private final int key, action;

        /**
         * This event and the mouse event drop the scan code and modifiers, which Forge's events
         * keep.
         */
        public KeyInputEvent(int key, int scanCode, int action, int modifiers) {
            this.key = key;
            this.action = action;
        }

        public int getKey() { return key; }

        public int getAction() { return action; }
    }

    public static class MouseInputEvent extends InputEvent {
        private final int button, action;

        public MouseInputEvent(int button, int action, int mods) {
            this.button = button;
            this.action = action;
        }

        public int getButton() { return button; }

        public int getAction() { return action; }
    }
}
