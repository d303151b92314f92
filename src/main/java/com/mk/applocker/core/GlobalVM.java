/*
 * Empty ViewModel that BaseFragment.getGlobalVM fetches through MainActivity.getmGlobalVM.
 */
package com.mk.applocker.core;

class GlobalVM extends BaseVM {

}
