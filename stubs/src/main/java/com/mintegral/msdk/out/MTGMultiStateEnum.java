/*
 * Stand-in for the Mintegral ad SDK (not served here): a three-way setting (here, whether the close button shows first).
 */
package com.mintegral.msdk.out;

public enum MTGMultiStateEnum {
    positive, negative, unknown
}
