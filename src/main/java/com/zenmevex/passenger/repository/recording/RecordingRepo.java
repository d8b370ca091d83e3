/*
 * An empty class: no fields, no methods, no state of its own.
 */
package com.zenmevex.passenger.repository.recording;

public class RecordingRepo {
}
