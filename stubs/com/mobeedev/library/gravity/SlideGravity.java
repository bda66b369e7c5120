/*
 * Stand-in for the sliding menu library (com.mobeedev.library), which no registry here serves:
 * the side that the menu slides in from.
 */
package com.mobeedev.library.gravity;

public enum SlideGravity {
    LEFT, RIGHT
}
