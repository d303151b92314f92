/*
 * Empty body used as the request and response type of the test endpoints.
 */
package com.mk.applocker.models;

public class TestModel {
}
