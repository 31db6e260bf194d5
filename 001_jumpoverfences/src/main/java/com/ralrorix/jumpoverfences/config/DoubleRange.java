/*
 * Its bounds are read only by the client GUI provider, which limits typed input with them; values
 * loaded from the file are clamped separately.
 */
package com.ralrorix.jumpoverfences.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Inclusive numeric bounds for {@code double}/{@code Double} config fields, read at runtime by
 * the GUI entry provider.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DoubleRange {
    double min();

    double max();
}
