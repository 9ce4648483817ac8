/*
 * An Application subclass that adds nothing to CommonApp's static context and handler setup.
 */
package com.module.common.base;

import com.garvera.common.CommonApp;

public class BaseApplication extends CommonApp {
}
