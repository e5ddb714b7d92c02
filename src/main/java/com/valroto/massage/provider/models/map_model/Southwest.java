package com.valroto.massage.provider.models.map_model;

/**
 * A corner of a route's bounds; its keys are not read.
 */
public class Southwest {
}
