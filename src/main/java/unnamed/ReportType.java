/*
 * Enumerates report kinds. toString spells out each constant's name in a switch, so its result
 * matches name() for all six constants, with Unknown reached through the default branch.
 */
package unnamed;

public enum ReportType {
    Unknown,
    Analysis,
    AnrReport,
    CrashReport,
    CrashShield,
    ThreadCheck;

    @Override // java.lang.Enum
    public final String toString() {
        switch (this) {
            case Analysis:
                return "Analysis";
            case AnrReport:
                return "AnrReport";
            case CrashReport:
                return "CrashReport";
            case CrashShield:
                return "CrashShield";
            case ThreadCheck:
                return "ThreadCheck";
            default:
                return "Unknown";
        }
    }
}
