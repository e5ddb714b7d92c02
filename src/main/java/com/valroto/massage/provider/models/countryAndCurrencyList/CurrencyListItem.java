/*
 * Gson fills one element of a currency_list array into this object, reading currency_name,
 * currency_symbol and currency_id from the matching keys. CountryAndCurrencyListPojo keeps a list
 * of these items.
 */
package com.valroto.massage.provider.models.countryAndCurrencyList;

import com.google.gson.annotations.SerializedName;

public class CurrencyListItem{

	@SerializedName("currency_name")
	private String currencyName;

	@SerializedName("currency_symbol")
	private String currencySymbol;

	/**
	 * Stays 0 when the key is missing, so a 0 here cannot be told apart from an absent id.
	 */
	@SerializedName("currency_id")
	private int currencyId;

	/**
	 * Appears inside the parent's printed list, e.g. CurrencyListItem(currencyName=null,
	 * currencySymbol=null, currencyId=0) for an element sent as {}.
	 */
	@Override
 	public String toString(){
		return 
			"CurrencyListItem(" + 
			"currencyName=" + currencyName + 
			", currencySymbol=" + currencySymbol + 
			", currencyId=" + currencyId + 
			")";
		}

	public void setCurrencyId(int currencyId){
		this.currencyId = currencyId;
	}

	public void setCurrencyName(String currencyName){
		this.currencyName = currencyName;
	}

	public void setCurrencySymbol(String currencySymbol){
		this.currencySymbol = currencySymbol;
	}

	public String getCurrencyName(){
		return currencyName;
	}

	public String getCurrencySymbol(){
		return currencySymbol;
	}

	public int getCurrencyId(){
		return currencyId;
	}
}
