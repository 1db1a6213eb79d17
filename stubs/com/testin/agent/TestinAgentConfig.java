/*
 * Stand-in for the Testin crash-reporting SDK, which cannot be had here: it keeps no setting.
 */
package com.testin.agent;

import android.content.Context;

/**
 * Every with… method ignores its flag and returns the same builder, and build() returns an empty
 * config.
 */
public class TestinAgentConfig {

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder withDebugModel(boolean on) {
            return this;
        }

        public Builder withErrorActivity(boolean on) {
            return this;
        }

        public Builder withCollectNDKCrash(boolean on) {
            return this;
        }

        public Builder withOpenAPM(boolean on) {
            return this;
        }

        public Builder withOpenCrash(boolean on) {
            return this;
        }

        public Builder withReportOnlyWifi(boolean on) {
            return this;
        }

        public Builder withReportOnBack(boolean on) {
            return this;
        }

        public TestinAgentConfig build() {
            return new TestinAgentConfig();
        }
    }
}
