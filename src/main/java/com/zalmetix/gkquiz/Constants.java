/*
 * Declares an empty final class with no members or behaviour.
 */
package com.zalmetix.gkquiz;

public final class Constants {

}
