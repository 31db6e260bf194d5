// Stand-in for AutoConfig's GUI annotations.
package me.shedaniel.autoconfig.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class ConfigEntry {
	private ConfigEntry() {
	}

	public static final class Gui {
		private Gui() {
		}

		@Retention(RetentionPolicy.RUNTIME)
		@Target(ElementType.FIELD)
		public @interface CollapsibleObject {
		}

		/**
		 * Has no count element, unlike AutoConfig's Tooltip annotation.
		 */
		@Retention(RetentionPolicy.RUNTIME)
		@Target(ElementType.FIELD)
		public @interface Tooltip {
		}
	}
}
