/*
 * Public class with no members, fields or behaviour.
 */
package com.mk.applocker;

public class DataBindingTriggerClass {}
