/*
 * Immutable record of an application's execution info, custom attributes, internal keys,
 * background flag, current and per-process details, and UI orientation. Equality compares the
 * fields in order and treats two nulls as equal for each field except execution. Execution must be
 * non-null, because its equals and hashCode are called directly. hashCode folds the same fields
 * with the multiplier 1000003, so equal objects hash alike. toBuilder copies all seven fields into
 * a fresh ApplicationBuilder.
 */
package unnamed;

import java.util.List;

public final class ApplicationInfo2 extends ApplicationInfoBase {
    public final ExecutionInfo execution;
    public final List customAttributes;
    public final List internalKeys;
    public final Boolean background;
    public final ProcessDetails currentProcessDetails;
    public final List appProcessDetails;
    public final int uiOrientation;

    public ApplicationInfo2(ExecutionInfo executionInfo, List list, List list2, Boolean bool, ProcessDetails processDetails, List list3, int i) {
        this.execution = executionInfo;
        this.customAttributes = list;
        this.internalKeys = list2;
        this.background = bool;
        this.currentProcessDetails = processDetails;
        this.appProcessDetails = list3;
        this.uiOrientation = i;
    }

    /**
     * After the ApplicationInfoBase check the argument is cast to this class, and uiOrientation is
     * compared by value.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ApplicationInfoBase)) {
            return false;
        }
        ApplicationInfo2 application = (ApplicationInfo2) (ApplicationInfoBase) o;
        return this.execution.equals(application.execution) && (this.customAttributes != null ? this.customAttributes.equals(application.customAttributes) : application.customAttributes == null) && (this.internalKeys != null ? this.internalKeys.equals(application.internalKeys) : application.internalKeys == null) && (this.background != null ? this.background.equals(application.background) : application.background == null) && (this.currentProcessDetails != null ? this.currentProcessDetails.equals(application.currentProcessDetails) : application.currentProcessDetails == null) && (this.appProcessDetails != null ? this.appProcessDetails.equals(application.appProcessDetails) : application.appProcessDetails == null) && this.uiOrientation == application.uiOrientation;
    }

    @Override
    public final int hashCode() {
        // Each step XORs the running value with the next field's hash, using 0 for a null field,
        // and then multiplies by 1000003. int overflow simply wraps. uiOrientation is XORed in
        // last with no further multiply. With every nullable field null, the result reduces to
        // repeated multiplication of execution.hashCode() ^ 1000003, XORed with uiOrientation at
        // the end.
        int i = ((((((this.execution.hashCode() ^ 1000003) * 1000003 ^ (this.customAttributes == null ? 0 : this.customAttributes.hashCode())) * 1000003 ^ (this.internalKeys == null ? 0 : this.internalKeys.hashCode())) * 1000003 ^ (this.background == null ? 0 : this.background.hashCode())) * 1000003 ^ (this.currentProcessDetails == null ? 0 : this.currentProcessDetails.hashCode())) * 1000003 ^ (this.appProcessDetails != null ? this.appProcessDetails.hashCode() : 0)) * 1000003;
        return this.uiOrientation ^ i;
    }

    @Override
    public final String toString() {
        String str = "Application{execution=";
        // The prefix up to "uiOrientation=" is built here; the closing brace and the orientation
        // number are passed to StateCodes.appendIntString to finish the text.
        return StateCodes.appendIntString(new StringBuilder(str).append(this.execution).append(", customAttributes=").append(this.customAttributes).append(", internalKeys=").append(this.internalKeys).append(", background=").append(this.background).append(", currentProcessDetails=").append(this.currentProcessDetails).append(", appProcessDetails=").append(this.appProcessDetails).append(", uiOrientation="), "}", this.uiOrientation);
    }

    @Override
    public final ApplicationBuilder toBuilder() {
        ApplicationBuilder applicationBuilder = new ApplicationBuilder();
        applicationBuilder.execution = this.execution;
        applicationBuilder.customAttributes = this.customAttributes;
        applicationBuilder.internalKeys = this.internalKeys;
        applicationBuilder.background = this.background;
        applicationBuilder.currentProcessDetails = this.currentProcessDetails;
        applicationBuilder.appProcessDetails = this.appProcessDetails;
        applicationBuilder.uiOrientation = this.uiOrientation;
        applicationBuilder.setFlags = 1;
        return applicationBuilder;
    }
}
