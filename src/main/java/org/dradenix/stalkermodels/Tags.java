/*
 * Holds the version string constant, and the private constructor prevents instances.
 */
package org.dradenix.stalkermodels;

public class Tags
{
    public static final String VERSION = "0.1.0-dev";

    private Tags()
    {
    }
}
