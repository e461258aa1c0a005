/*
 * Checked exception for step container failures, with a fixed default message, a caller-supplied
 * message, or a message plus cause, each passed straight to Exception.
 */
package com.honeywell.tb3026b.util;

public class StepContainerException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
     * @see java.lang.Exception#Exception()
     */
    public StepContainerException()
    {
        super("Step Container exception thrown");
    }

    /**
     * @see java.lang.Exception#Exception(String)
     */
    public StepContainerException(String msg)
    {
        super(msg);
    }

    /**
     * @see java.lang.Exception#Exception(String, Throwable)
     */
    public StepContainerException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
