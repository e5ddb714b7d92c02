/*
 * An empty type with no fields, so it takes in no data.
 */
package com.valroto.massage.provider.models.place_id_model;

public class Southwest {
}
