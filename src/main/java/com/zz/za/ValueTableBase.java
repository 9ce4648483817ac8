package com.zz.za;

/**
 * Base of the constant value tables.
 */
public class ValueTableBase {
}
