package com.zz.za;

/**
 * Base of the static comparison helpers.
 */
public class ComparatorsBase {
}
