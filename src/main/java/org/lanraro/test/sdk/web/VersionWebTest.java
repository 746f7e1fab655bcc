/*
 * JUnit 3 test case class that declares no test methods.
 */
package org.lanraro.test.sdk.web;

import junit.framework.TestCase;

public class VersionWebTest extends TestCase {
}
