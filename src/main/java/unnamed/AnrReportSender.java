/*
 * Collects stored ANR report files, keeps those that say they are new, sorts them with
 * ReportComparator and uploads at most five of them as a JSON array under "anr_reports". The
 * upload callback gets the whole sorted list, not only the uploaded part. Any throwable is handed
 * to ErrorReporter rather than propagated.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

public abstract class AnrReportSender {
    public final static AtomicBoolean sending = new AtomicBoolean(false);

    public final static void sendAnrReports() {
        // All work is skipped once ErrorReporter has put this class on its ignored list.
        if (ErrorReporter.ignoredClasses.contains(AnrReportSender.class)) {
            return;
        }
        try {
            if (com.facebook.internal.n0.y()) {
                return;
            }
            File directory = InstrumentFiles.getReportDirectory();
            File[] files;
            // A missing directory and a failed listing (listFiles returning null) both become an
            // empty array, so the loops run zero times and sendReports is still called with an
            // empty array.
            if (directory == null) {
                files = new File[0];
            } else {
                files = directory.listFiles(new ReportFileFilter(7));
                if (files == null) {
                    files = new File[0];
                }
            }
            ArrayList reports = new ArrayList<>(files.length);
            for (int i = 0; i < files.length; i++) {
                reports.add(ReportParser.fromFile(files[i]));
            }
            ArrayList newReports = new ArrayList<>();
            int size = reports.size();
            int i = 0;
            while (i < size) {
                Object report = reports.get(i);
                i++;
                if (((InstrumentReport) report).isNew()) {
                    newReports.add(report);
                }
            }
            List sortedReports = CollectionUtils.sortedWith(new ReportComparator(0), newReports);
            // at most five reports are sent
            JSONArray array = new JSONArray();
            // Example: with 8 new reports the range is 0 until 5, so indices 0 to 4 are added;
            // with 3 reports it is 0 until 3.
            IntRangeIterator iterator = RangeUtils.until(0, Math.min(sortedReports.size(), 5)).iterator();
            while (iterator.hasNext) {
                array.put(sortedReports.get(iterator.nextInt()));
            }
            InstrumentFiles.sendReports("anr_reports", array, new ReportUploadCallback(sortedReports, 0));
        } catch (Throwable th) {
            ErrorReporter.report(AnrReportSender.class, th);
        }
    }
}
