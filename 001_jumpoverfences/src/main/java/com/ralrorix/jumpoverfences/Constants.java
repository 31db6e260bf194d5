/*
 * Holds one SLF4J logger named jumpoverfences as a shared static constant.
 */
package com.ralrorix.jumpoverfences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final Logger LOG = LoggerFactory.getLogger("jumpoverfences");
}
