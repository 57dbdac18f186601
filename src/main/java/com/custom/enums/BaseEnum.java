/*
 * Single-method contract for enums that supply their display text.
 */
package com.custom.enums;

/** An enum that list dialogs can show by its name. */
public interface BaseEnum {
    String getName();
}
