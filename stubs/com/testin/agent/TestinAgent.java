/*
 * Stand-in for the Testin crash-reporting SDK, which cannot be had here: it has no effect.
 */
package com.testin.agent;

public class TestinAgent {

    public static void init(TestinAgentConfig config) {
    }
}
