/*
 * Empty package-private ViewModel base; GlobalVM is the subclass shown.
 */
package com.mk.applocker.core;

import androidx.lifecycle.ViewModel;

abstract class BaseVM extends ViewModel {

}
