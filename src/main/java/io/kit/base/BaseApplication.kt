/*
 * Abstract Application base class with no members; subclasses supply all application behavior.
 */
package io.kit.base

import android.app.Application

abstract class BaseApplication : Application()
