/*
 * Gson maps one reply onto this object, turning the currency_list and country_list arrays into
 * element lists and the remaining keys into scalar fields. The setters store the given list
 * reference, and the getters return that same reference. Changes made to a returned list therefore
 * show in this object.
 */
package com.valroto.massage.provider.models.countryAndCurrencyList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryAndCurrencyListPojo {

	@SerializedName("message_code")
	private int messageCode;

	/**
	 * Null when the JSON lacks currency_list; an empty array gives an empty list, so callers must
	 * handle both cases before iterating.
	 */
	@SerializedName("currency_list")
	private List<CurrencyListItem> currencyList;

	@SerializedName("message")
	private String message;

	@SerializedName("country_list")
	private List<CountryListItem> countryList;

	@SerializedName("status")
	private int status;

	/**
	 * Each list prints through its elements' own toString, which CurrencyListItem overrides, so
	 * the whole nested content appears here.
	 */
	@Override
 	public String toString(){
		return 
			"CountryAndCurrencyListPojo(" + 
			"messageCode=" + messageCode + 
			", currencyList=" + currencyList + 
			", message=" + message + 
			", countryList=" + countryList + 
			", status=" + status + 
			")";
		}

	public void setCountryList(List<CountryListItem> countryList){
		this.countryList = countryList;
	}

	public void setCurrencyList(List<CurrencyListItem> currencyList){
		this.currencyList = currencyList;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public void setMessageCode(int messageCode){
		this.messageCode = messageCode;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getMessageCode(){
		return messageCode;
	}

	public List<CurrencyListItem> getCurrencyList(){
		return currencyList;
	}

	public String getMessage(){
		return message;
	}

	public List<CountryListItem> getCountryList(){
		return countryList;
	}

	public int getStatus(){
		return status;
	}
}
