/*
 * An empty type with no fields or methods.
 */
package com.valroto.massage.provider.models.countryAndCurrencyList;

public class CountryListItem {
}
