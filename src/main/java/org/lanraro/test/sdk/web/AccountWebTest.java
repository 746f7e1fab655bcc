/*
 * JUnit 3 test case whose one test builds a year-to-second date-time formatter.
 */
package org.lanraro.test.sdk.web;

import java.text.SimpleDateFormat;

import junit.framework.TestCase;

public class AccountWebTest extends TestCase{
	public void testDateTime() throws Exception
	{

		SimpleDateFormat FORMATER = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		 
	}
}
