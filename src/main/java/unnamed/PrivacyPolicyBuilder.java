/*
 * Builds policy or terms text from one of four raw text resources, then fills in placeholders for
 * the account name, two colors and an optional contact address. isCnAccount, which
 * setPolicyAccountType turns on only for type 1, and policyType together pick the resource. The
 * account name comes from policyAccountName, or else from a fixed table keyed by
 * policyAccountType. All fields must be set before buildPolicyText is called, since it reads every
 * one of them on each call.
 */
package unnamed;

import android.content.Context;

import com.bakerystory.soulbox.gp.R;

import kotlin.text.StringsKt;

public final class PrivacyPolicyBuilder {
    public final Context context;

    /**
     * Both colors are turned into text by ArrayUtils.colorToString and replace [ewForeColor] and
     * [ewBgColor].
     */
    public int foreColor = 4013373;
    public int bgColor = -1;
    public String policyAccountName;

    public int policyAccountType;
    public String customEmail;
    public boolean isCnAccount;
    /**
     * 1 selects the policy text; any other value selects the terms text.
     */
    public int policyType = 1;

    public PrivacyPolicyBuilder(Context context) {
        if (context == null) {
            // throw null raises NullPointerException, so a null context fails at construction.
            throw null;
        }
        this.context = context;
    }

    public final String buildPolicyText() {
        String accountName = this.policyAccountName;
        // An explicit policyAccountName wins; otherwise the type is mapped, e.g. type 3 gives
        // "Publisher C", while type 0 leaves the name null and leads to PolicyException.
        if (accountName == null) {
            String derivedName = null;
            if (this.policyAccountType != 0) {
                derivedName = "Publisher Zero";
                switch (this.policyAccountType) {
                    case 1:
                        derivedName = "Publisher A";
                        break;
                    case 2:
                        derivedName = "Publisher B";
                        break;
                    case 3:
                        derivedName = "Publisher C";
                        break;
                    case 4:
                        derivedName = "Publisher D";
                        break;
                    case 5:
                        derivedName = "Publisher E";
                        break;
                    case 6:
                        derivedName = "Publisher F";
                        break;
                    case 7:
                        derivedName = "Publisher G";
                        break;
                    case 8:
                        derivedName = "Publisher H";
                        break;
                    case 9:
                        break;
                    case 10:
                        derivedName = "Publisher J";
                        break;
                    case 11:
                        derivedName = "Publisher K";
                        break;
                    case 12:
                        break;
                    default:
                        // Types above 12 or below 0 reach this branch and fail with
                        // NullPointerException.
                        throw null;
                }
            }
            accountName = derivedName;
            if (accountName == null) {
                throw new PolicyException("未配置PolicyAccount或CustomPolicyAccount属性，以便设置隐私条款的账户主体");
            }
        }
        String text = "";
        if (this.isCnAccount && this.policyType == 1) {
            String rawText = RawResourceReader.readRaw(this.context, R.raw.ew_policy_cn_policy);
            // A missing resource is treated as empty text so the replacements below still run.
            if (rawText == null) {
                rawText = "";
            }
            // The inserted link contains [ixtafen] itself, so [website] must be replaced before
            // [ixtafen] for the name to land inside the link. With an explicit policyAccountName
            // the placeholder is removed instead.
            String linkedText = StringsKt.replace(rawText, "[website]", this.policyAccountName == null ? "（<a target=\"_blank\" href=\"https://www.publisher-c.example/\">[ixtafen]</a>）" : "", false);
            text = StringsKt.replace(linkedText, "[ixtafen]", accountName, false);
        } else if (this.isCnAccount) {
            text = RawResourceReader.readRaw(this.context, R.raw.ew_policy_cn_terms);
            if (text == null) {
                text = "";
            }
            text = StringsKt.replace(text, "[ixtafen]", accountName, false);
        } else if (this.policyType == 1) {
            text = RawResourceReader.readRaw(this.context, R.raw.ew_policy_gp_policy);
            if (text == null) {
                text = "";
            }
            text = StringsKt.replace(text, "[ixtafen]", accountName, false);
        } else {
            text = RawResourceReader.readRaw(this.context, R.raw.ew_policy_gp_terms);
            if (text == null) {
                text = "";
            }
            text = StringsKt.replace(text, "[ixtafen]", accountName, false);
        }
        text = StringsKt.replace(text, "[ewForeColor]", ArrayUtils.colorToString(this.foreColor), false);
        text = StringsKt.replace(text, "[ewBgColor]", ArrayUtils.colorToString(this.bgColor), false);
        // When customEmail is set, it replaces the built-in contact address everywhere in the
        // text; otherwise that address stays.
        if (this.customEmail != null) {
            return StringsKt.replace(text, "Privacy@ixtafen.cc", this.customEmail, false);
        }
        return text;
    }

    public final void setPolicyAccountType(int type) {
        // Type 0 is rejected with NullPointerException. Each call recomputes isCnAccount, so type
        // 1 turns it on and a later call with any other type turns it off.
        if (type == 0) {
            throw null;
        }
        this.policyAccountType = type;
        this.isCnAccount = type == 1;
    }
}
