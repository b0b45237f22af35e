/*
 * Two password types, each mapped by getType to a string code.
 */
package com.galdavan.accountcenter.validation;

public enum PasswordTypes 
{
	TYPE_3("3"),
	TYPE_4("4");
	
	private String type;
	
	PasswordTypes(String type)
	{
		this.type = type;
	}
	
	public String getType()
	{
		return type;
	}
}
