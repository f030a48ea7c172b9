/*
 * Immutable aggregate of four sub-models, a PerformanceSummary, a PerformanceRecord, a
 * ToolPressureInfo and a ToolLoadUsage, read back through the ToolUsageModel getters. Every part
 * must be non-null, which the constructor, the builder setters and build all enforce, so equals,
 * hashCode and toString call into the sub-models directly. Two aggregates are equal exactly when
 * their four sub-models are equal by the sub-models' own equals, and the hash is built from the
 * sub-models' own hash codes.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model;

abstract class ToolUsageValue extends ToolUsageModel {

    private final PerformanceSummary drillingDirectionModel;
    private final PerformanceRecord gearModel;
    private final ToolPressureInfo performanceModel;
    private final ToolLoadUsage operationModeModel;

    /**
     * Each argument is checked just before it is stored, so the first null in order throws and
     * names its field.
     */
    ToolUsageValue(PerformanceSummary drillingDirectionModel, PerformanceRecord gearModel,
            ToolPressureInfo performanceModel, ToolLoadUsage operationModeModel) {
        if (drillingDirectionModel == null) {
            throw new NullPointerException("Null drillingDirectionModel");
        }
        this.drillingDirectionModel = drillingDirectionModel;
        if (gearModel == null) {
            throw new NullPointerException("Null gearModel");
        }
        this.gearModel = gearModel;
        if (performanceModel == null) {
            throw new NullPointerException("Null performanceModel");
        }
        this.performanceModel = performanceModel;
        if (operationModeModel == null) {
            throw new NullPointerException("Null operationModeModel");
        }
        this.operationModeModel = operationModeModel;
    }

    @Override
    public PerformanceSummary getPerformanceSummary() {
        return drillingDirectionModel;
    }

    @Override
    public PerformanceRecord getPerformanceRecord() {
        return gearModel;
    }

    @Override
    public ToolPressureInfo getPerformanceModel() {
        return performanceModel;
    }

    @Override
    public ToolLoadUsage getUsageStatistics() {
        return operationModeModel;
    }

    @Override
    public String toString() {
        // Each sub-model is printed through its own toString, so the output nests whatever those
        // return.
        return "ToolUsageModel{"
                + "drillingDirectionModel=" + drillingDirectionModel + ", "
                + "gearModel=" + gearModel + ", "
                + "performanceModel=" + performanceModel + ", "
                + "operationModeModel=" + operationModeModel
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ToolUsageModel and compares the four sub-models through their own
        // equals.
        if (o instanceof ToolUsageModel) {
            ToolUsageModel that = (ToolUsageModel) o;
            // Compares this side's fields with the other side's getters in field order; the &&
            // chain stops at the first sub-model that differs.
            return (this.drillingDirectionModel.equals(that.getPerformanceSummary()))
                    && (this.gearModel.equals(that.getPerformanceRecord()))
                    && (this.performanceModel.equals(that.getPerformanceModel()))
                    && (this.operationModeModel.equals(that.getUsageStatistics()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the four sub-model hash codes with the same multiply-by-1000003-then-XOR chain,
        // in field order. It stays consistent with equals as long as each sub-model's hashCode
        // agrees with its own equals.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.drillingDirectionModel.hashCode();
        h$ *= 1000003;
        h$ ^= this.gearModel.hashCode();
        h$ *= 1000003;
        h$ ^= this.performanceModel.hashCode();
        h$ *= 1000003;
        h$ ^= this.operationModeModel.hashCode();
        return h$;
    }

    static final class ToolUsageValueBuilder extends ToolUsageModel.ToolUsageModelBuilder {
        /**
         * Fields start as null, which build treats as unset. The setters refuse null, so a
         * property can only move from unset to set.
         */
        private PerformanceSummary drillingDirectionModel;
        private PerformanceRecord gearModel;
        private ToolPressureInfo performanceModel;
        private ToolLoadUsage operationModeModel;

        @Override
        public ToolUsageModel.ToolUsageModelBuilder setPerformanceSummary(PerformanceSummary drillingDirectionModel) {
            if (drillingDirectionModel == null) {
                throw new NullPointerException("Null drillingDirectionModel");
            }
            this.drillingDirectionModel = drillingDirectionModel;
            return this;
        }

        @Override
        public ToolUsageModel.ToolUsageModelBuilder setPerformanceRecord(PerformanceRecord gearModel) {
            if (gearModel == null) {
                throw new NullPointerException("Null gearModel");
            }
            this.gearModel = gearModel;
            return this;
        }

        @Override
        public ToolUsageModel.ToolUsageModelBuilder setPerformanceModel(ToolPressureInfo performanceModel) {
            if (performanceModel == null) {
                throw new NullPointerException("Null performanceModel");
            }
            this.performanceModel = performanceModel;
            return this;
        }

        @Override
        public ToolUsageModel.ToolUsageModelBuilder setUsageStatistics(ToolLoadUsage operationModeModel) {
            if (operationModeModel == null) {
                throw new NullPointerException("Null operationModeModel");
            }
            this.operationModeModel = operationModeModel;
            return this;
        }

        /**
         * Has package access only, so only code in this package can finish a build. It throws if
         * any of the four parts is unset.
         */
        @Override
        ToolUsageModel build() {
            // Names every unset part in one message, e.g. "Missing required properties:
            // performanceModel operationModeModel".
            String missing = "";
            if (this.drillingDirectionModel == null) {
                missing += " drillingDirectionModel";
            }
            if (this.gearModel == null) {
                missing += " gearModel";
            }
            if (this.performanceModel == null) {
                missing += " performanceModel";
            }
            if (this.operationModeModel == null) {
                missing += " operationModeModel";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the four parts in field order: summary, record, pressure info, then load
            // usage.
            return new ToolUsageImpl(
                    this.drillingDirectionModel,
                    this.gearModel,
                    this.performanceModel,
                    this.operationModeModel);
        }
    }
}
