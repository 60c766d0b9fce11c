/*
 * Holds ints last in, first out in an array of fixed length; size counts the filled slots, so push
 * writes at size and pop reads just below it.
 */
package com.lordalio.android.tools;

/**
 * A fixed-size stack of ints for FloodFillWithStack; the capacity bounds how many values it holds
 * at once.
 */
class Stack {
	private final int[] values;
	private int size = 0;

	Stack(int capacity) {
		values = new int[capacity];
	}

	void push(int value) {
		// Writes at index size and then advances it; a push past the capacity throws
		// ArrayIndexOutOfBoundsException, and so does a pop on an empty stack.
		values[size++] = value;
	}

	/**
	 * Returns the value pushed last and takes it off the stack.
	 */
	int pop() {
		return values[--size];
	}

	/**
	 * True while anything is on the stack.
	 */
	boolean hasQueue() {
		return size > 0;
	}
}
