/*
 * Supplies fixed token and mobile-number strings, grouped by operator name, through instance
 * getters that keep no state.
 */
package org.lanraro.test.sdk.web;

public class BaseTest {
	/**
	 * Every getter returns a constant literal, so calls need no order or setup.
	 */
	public String GetValidTokenForIrancellMobileNumber()
	{
		return "00000000-0000-0000-0000-000000000000";
	}
	public String GetValidTokenForRightelMobileNumber()
	{
		return "";
	}
	public String GetValidTokenForMCIMobileNumber()
	{
		return "";
	}
	
	public String GetInvalidToken()
	{
		return "69049380-82E3-48E1-AF72-986F2CDE467A";
	}
	public String GetRegisteredIrancellMobileNumber()
	{
		return "989000000000";
	}
	public String GetRegisteredRightelMobileNumber()
	{
		return "";
	}
	public String GetRegisteredMCIMobileNumber()
	{
		return "";
	}
}
