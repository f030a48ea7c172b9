package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model;

/**
 * Immutable holder of the four DD150 sub-models. None may be null, and equality and hashing defer
 * to the sub-models' own.
 */
abstract class ToolUsageValue extends DD150DurationBasedModel {

    private final DD150DrillingDirectionModel drillingDirectionModel;
    private final DD150GearModel gearModel;
    private final ToolPressureInfo performanceModel;
    private final DD150OperationModeModel operationModeModel;

    /**
     * Each argument is checked in turn, so the exception names the first null one.
     */
    ToolUsageValue(DD150DrillingDirectionModel drillingDirectionModel, DD150GearModel gearModel,
            ToolPressureInfo performanceModel, DD150OperationModeModel operationModeModel) {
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
    public DD150DrillingDirectionModel getDrillingDirectionModel() {
        return drillingDirectionModel;
    }

    @Override
    public DD150GearModel getGearModel() {
        return gearModel;
    }

    @Override
    public ToolPressureInfo getPerformanceModel() {
        return performanceModel;
    }

    @Override
    public DD150OperationModeModel getOperationModeModel() {
        return operationModeModel;
    }

    @Override
    public String toString() {
        return "DD150DurationBasedModel{"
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
        // Accepts any DD150DurationBasedModel and compares the four sub-models through their own
        // equals.
        if (o instanceof DD150DurationBasedModel) {
            DD150DurationBasedModel that = (DD150DurationBasedModel) o;
            return (this.drillingDirectionModel.equals(that.getDrillingDirectionModel()))
                    && (this.gearModel.equals(that.getGearModel()))
                    && (this.performanceModel.equals(that.getPerformanceModel()))
                    && (this.operationModeModel.equals(that.getOperationModeModel()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same 1000003 multiply-and-XOR scheme, fed with the sub-models' hash codes, so
        // each sub-model's hashCode must agree with its equals.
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

    /**
     * Setters reject null at once, and build() still reports properties that were never set.
     */
    static final class ToolUsageValueBuilder extends ToolUsageModelBuilder {
        private DD150DrillingDirectionModel drillingDirectionModel;
        private DD150GearModel gearModel;
        private ToolPressureInfo performanceModel;
        private DD150OperationModeModel operationModeModel;

        @Override
        public ToolUsageModelBuilder setDrillingDirectionModel(DD150DrillingDirectionModel drillingDirectionModel) {
            if (drillingDirectionModel == null) {
                throw new NullPointerException("Null drillingDirectionModel");
            }
            this.drillingDirectionModel = drillingDirectionModel;
            return this;
        }

        @Override
        public ToolUsageModelBuilder setGearModel(DD150GearModel gearModel) {
            if (gearModel == null) {
                throw new NullPointerException("Null gearModel");
            }
            this.gearModel = gearModel;
            return this;
        }

        @Override
        public ToolUsageModelBuilder setPerformanceModel(ToolPressureInfo performanceModel) {
            if (performanceModel == null) {
                throw new NullPointerException("Null performanceModel");
            }
            this.performanceModel = performanceModel;
            return this;
        }

        @Override
        public ToolUsageModelBuilder setOperationModeModel(DD150OperationModeModel operationModeModel) {
            if (operationModeModel == null) {
                throw new NullPointerException("Null operationModeModel");
            }
            this.operationModeModel = operationModeModel;
            return this;
        }

        @Override
        DD150DurationBasedModel build() {
            // All unset names are gathered first, e.g. "Missing required properties: gearModel
            // operationModeModel".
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
            return new ToolUsageImpl(
                    this.drillingDirectionModel,
                    this.gearModel,
                    this.performanceModel,
                    this.operationModeModel);
        }
    }
}
