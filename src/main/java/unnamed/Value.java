/*
 * Contract for dynamic values: conversion to string, number and boolean, copying, iteration and
 * invoking a named operation with arguments, plus shared constants for undefined, null,
 * continue/break/return signals, true, false and empty string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface Value {
    UndefinedValue UNDEFINED = new UndefinedValue();
    NullValue NULL = new NullValue(1);
    ControlFlowValue CONTINUE = new ControlFlowValue("continue");
    ControlFlowValue BREAK = new ControlFlowValue("break");
    ControlFlowValue RETURN = new ControlFlowValue("return");
    BoolValue TRUE = new BoolValue(Boolean.TRUE);
    BoolValue FALSE = new BoolValue(Boolean.FALSE);
    StringValue EMPTY_STRING = new StringValue("");
    Iterator iterator();
    String asString();
    Double asNumber();
    Boolean asBoolean();
    Value copy();
    Value invoke(String name, LoadControlBuilder data, ArrayList arguments);
}
