/*
 * One class fills many unrelated interface roles; the kind chosen at construction changes only
 * toString, and every other method behaves the same for every kind. isSensitiveInput runs a fixed
 * series of guarded checks on a TextView: password style, card-number text, several exact input
 * types, and e-mail type or text. It reports failures to ErrorReporter instead of throwing.
 * encodeMatrix is a full Data Matrix writer that moves data through high-level mode encoding,
 * padding to the symbol's capacity, Reed–Solomon error codewords, diagonal bit placement, region
 * borders and scaling into an image at least 200 pixels square. The remaining overrides are small
 * adapters, from writing GIF bytes to a file to constant or empty hooks.
 */
package unnamed;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.ixtafen.lib.console.imp.SwitchCallback;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function3;

public final class SensitiveInputHelper implements ContextKey, ProviderSource, ViewFactory, EntryFactory, MatrixEncoder, SwitchCallback, Prioritizable, ClientPlugin, BundleConsumer, LoaderFactory {
    /**
     * Only toString reads this: 2 gives the fixed request-data name, and any other value gives the
     * default Object string.
     */
    public final int kind;
    public static final SensitiveInputHelper kindOne = new SensitiveInputHelper(1);
    public static final SensitiveInputHelper kindTwo = new SensitiveInputHelper(2);
    public static final SensitiveInputHelper kindThree = new SensitiveInputHelper(3);
    /**
     * kindZero is the instance isSensitiveInput reports errors against and looks up in
     * ErrorReporter.ignoredClasses.
     */
    public static final SensitiveInputHelper kindZero = new SensitiveInputHelper(0);

    public SensitiveInputHelper(int i5) {
        this.kind = i5;
    }

    public static final boolean isSensitiveInput(View view) {
        boolean z6;
        SensitiveInputHelper sensitiveInputHelper = kindZero;
        // Two opt-outs exist: the class object disables the whole method, while kindZero in the
        // set disables every check below, so the result is then false.
        if (ErrorReporter.ignoredClasses.contains(SensitiveInputHelper.class)) {
            return false;
        }
        try {
            // Only TextView and its subclasses can be sensitive; any other view returns false.
            if (view instanceof TextView) {
                if (ErrorReporter.ignoredClasses.contains(sensitiveInputHelper)) {
                    z6 = false;
                } else {
                    try {
                        // The comparison is exact equality on the whole input-type value, so extra
                        // class or flag bits make it miss, and only the transformation-method test
                        // can then flag a masked field.
                        z6 = ((TextView) view).getInputType() == 128
                                || ((TextView) view).getTransformationMethod() instanceof PasswordTransformationMethod;
                    } catch (Throwable th) {
                        ErrorReporter.report(sensitiveInputHelper, th);
                        z6 = false;
                    }
                }
                // Checks run in a fixed order and the first hit returns true; a check that throws
                // is reported and counted as a miss, so later checks still run.
                if (z6 || sensitiveInputHelper.isCreditCardNumber((TextView) view)) {
                    return true;
                }
                TextView textView = (TextView) view;
                if (!ErrorReporter.ignoredClasses.contains(sensitiveInputHelper)) {
                    try {
                        // The next three checks use the same exact-equality rule on the whole
                        // input type.
                        if (textView.getInputType() == 96) {
                            return true;
                        }
                    } catch (Throwable th) {
                        ErrorReporter.report(sensitiveInputHelper, th);
                    }
                }
                TextView textView2 = (TextView) view;
                if (!ErrorReporter.ignoredClasses.contains(sensitiveInputHelper)) {
                    try {
                        if (textView2.getInputType() == 112) {
                            return true;
                        }
                    } catch (Throwable th) {
                        ErrorReporter.report(sensitiveInputHelper, th);
                    }
                }
                TextView textView3 = (TextView) view;
                if (!ErrorReporter.ignoredClasses.contains(sensitiveInputHelper)) {
                    try {
                        if (textView3.getInputType() == 3) {
                            return true;
                        }
                    } catch (Throwable th) {
                        ErrorReporter.report(sensitiveInputHelper, th);
                    }
                }
                TextView textView4 = (TextView) view;
                boolean isEmail;
                if (!ErrorReporter.ignoredClasses.contains(sensitiveInputHelper)) {
                    try {
                        if (textView4.getInputType() == 32) {
                            isEmail = true;
                        } else {
                            // For other input types the current text is matched against the
                            // platform e-mail pattern; null or empty text counts as not sensitive,
                            // so only a complete address is flagged.
                            String text = TextExtractor.getText(textView4);
                            isEmail = text == null || text.length() == 0 ? false : Patterns.EMAIL_ADDRESS.matcher(text).matches();
                        }
                    } catch (Throwable th2) {
                        ErrorReporter.report(sensitiveInputHelper, th2);
                        isEmail = false;
                    }
                } else {
                    isEmail = false;
                }
                return isEmail;
            }
            return false;
        } catch (Throwable th3) {
            // An exception outside the per-check guards, such as from a cast, is reported against
            // the class rather than kindZero and yields false.
            ErrorReporter.report(SensitiveInputHelper.class, th3);
            return false;
        }
    }

    @Override
    public Object createDefault() {
        return new DefaultValue();
    }

    @Override
    public boolean createEntry(Object obj, File file, OutOptions options) {
        // The argument must be a Recyclable holding an AnimatedGif; the decoder's raw bytes are
        // written through a read-only view, which has its own position, so the source buffer's
        // position is not moved.
        AnimatedGif animatedGif = (AnimatedGif) ((Recyclable) obj).get();
        try {
            GifFileWriter.writeBytes(animatedGif.state.frameLoader.decoder.data.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e5) {
            // Only IOException is caught; it is logged when the tag allows that level and turned
            // into false, while other exceptions propagate.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e5);
            }
            return false;
        }
    }

    @Override
    public void release() {
    }

    /**
     * True only for text that is 12 to 19 characters long after pattern filtering, made only of
     * decimal digits, and passes the Luhn check; any error is reported and gives false.
     */
    public boolean isCreditCardNumber(final TextView textView) {
        if (ErrorReporter.ignoredClasses.contains(this)) {
            return false;
        }
        try {
            String text = TextExtractor.getText(textView);
            Pattern compile = Pattern.compile("");
            String replaceAll = compile.matcher(text).replaceAll("");
            int length = replaceAll.length();
            // The length is measured after filtering, so characters removed by the pattern do not
            // count toward the 12 to 19 window.
            if (length >= 12 && length <= 19) {
                // Luhn checksum over the remaining digits, starting from the right
                int sum = 0;
                boolean doubleDigit = false;
                for (int index = replaceAll.length() - 1; -1 < index; index--) {
                    char charAt = replaceAll.charAt(index);
                    // A non-digit rejects the whole text rather than being skipped.
                    if (!Character.isDigit(charAt)) {
                        return false;
                    }
                    int digit = Character.digit((int) charAt, 10);
                    if (digit < 0) {
                        throw new IllegalArgumentException("Char " + Character.valueOf(charAt).toString() + " is not a decimal digit");
                    }
                    if (doubleDigit) {
                        digit *= 2;
                        if (digit > 9) {
                            // Doubling gives at most 18, so this equals subtracting 9: a 7 doubles
                            // to 14 and becomes 14 % 10 + 1 = 5.
                            digit = (digit % 10) + 1;
                        }
                    }
                    sum += digit;
                    doubleDigit = !doubleDigit;
                }
                // For example, a total of 70 passes and 71 fails.
                return sum % 10 == 0;
            }
            return false;
        } catch (Throwable th) {
            ErrorReporter.report(this, th);
            return false;
        }
    }

    @Override
    public void launchCoroutine(RequestClient io, final PluginConfig config) {
        // config must really be a Function3, or this cast throws ClassCastException.
        Function3 function = (Function3) config;
        // The function is wrapped in an interceptor registered at the entry phase of the client's
        // pipeline.
        io.pipeline.intercept(PipelinePhases.entry, new InterceptorBlock(function, null, 2));
    }

    @Override
    public void consume(Bundle params) {
        // The bundle is ignored; at most a debug line is logged, and only when that tag is
        // loggable at that level.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public DataLoader create(LoaderRegistry registry) {
        // Returns a new loader on every call without consulting the registry.
        return new DefaultModelLoader(1);
    }

    @Override
    public void init() {
    }

    @Override
    public MatrixImage encodeMatrix(String content, int format, EnumMap hints) {
        // Empty content and any format other than 6 stop here through Preconditions3.fail, and
        // null is returned if fail returns.
        if (content.isEmpty()) {
            Preconditions3.fail("Found empty contents");
            return null;
        }
        if (format != 6) {
            Preconditions3.fail("Can only encode DATA_MATRIX, but got ".concat(ListFactory.describe(format)));
            return null;
        }
        // With no shape hint, FORCE_NONE is used; the same hint is passed to the symbol lookup
        // after padding.
        ShapeHint symbolShapeHint = (ShapeHint) hints.get(HintKey.DATA_MATRIX_SHAPE);
        if (symbolShapeHint == null) {
            symbolShapeHint = ShapeHint.FORCE_NONE;
        }
        // Minimum and maximum size hints are not supported; either one ends the call through
        // Checks.unsupported.
        if (hints.get(HintKey.MIN_SIZE) != null) {
            Checks.unsupported();
            return null;
        }
        if (hints.get(HintKey.MAX_SIZE) != null) {
            Checks.unsupported();
            return null;
        }
        // The encoders are indexed by mode number; encoding starts at index 0 and switches only
        // when an encoder sets state.nextEncoding.
        DataObserverList[] encoders = {new DimensionEncoder(4), new SizedCacheFactory(5), new QrEncoder(0), new QrEncoder(1), new SdkConfig(), new EmptyResponseBody()};
        EncodingState state = new EncodingState(content);
        state.shape = symbolShapeHint;
        if (content.startsWith("") && content.endsWith("")) {
            // A matched pair is replaced by this single codeword: position skips 7 input
            // characters and skipAtEnd drops 2 from the end, so the encoders never see them.
            state.writeCodeword('\u00ec');
            state.skipAtEnd = 2;
            state.position += 7;
        } else if (content.startsWith("") && content.endsWith("")) {
            state.writeCodeword('\u00ed');
            state.skipAtEnd = 2;
            state.position += 7;
        }
        int encoding = 0;
        // Each encode call consumes input from state; a non-negative nextEncoding becomes the new
        // mode and is reset to -1, so each switch is applied once.
        while (state.hasMoreCharacters()) {
            encoders[encoding].encode(state);
            int nextEncoding = state.nextEncoding;
            if (nextEncoding >= 0) {
                state.nextEncoding = -1;
                encoding = nextEncoding;
            }
        }
        StringBuilder codewords = state.codewords;
        int length = codewords.length();
        // Picks the symbol for the current codeword count; its data capacity is the target for the
        // padding below.
        state.updateSymbol(codewords.length());
        int capacity = state.symbol.dataCapacity;
        // Ending in a mode other than 0, 4 or 5 with room left adds codeword 254 before any
        // padding.
        if (length < capacity && encoding != 0 && encoding != 5 && encoding != 4) {
            state.writeCodeword('\u00fe');
        }
        // The first pad codeword is always 129; only the later ones are randomized.
        if (codewords.length() < capacity) {
            codewords.append('\u0081');
        }
        // Pad the remaining capacity with the 253-state randomized pad codewords
        while (codewords.length() < capacity) {
            // The position is 1-based: with 2 codewords present, 3 * 149 % 253 = 194, and 194 +
            // 130 = 324 exceeds 254, so 70 is appended; with 3 present, 596 % 253 = 90 gives 220.
            int pseudoRandom = (codewords.length() + 1) * 149 % 253;
            int padValue = pseudoRandom + 130;
            if (padValue > 254) {
                padValue = pseudoRandom - 124;
            }
            codewords.append((char) padValue);
        }
        String data = codewords.toString();
        // The layout is looked up again from the padded length, which must equal its data capacity
        // exactly or the call stops.
        SymbolLayout layout = SymbolLayout.lookup(data.length(), symbolShapeHint);
        int regionHeight = layout.regionHeight;
        int regionWidth = layout.regionWidth;
        int[] factorSets = ReedSolomonHelper.factorSets;
        int dataLength = data.length();
        int dataCapacity = layout.dataCapacity;
        int errorCapacity = layout.errorCapacity;
        if (dataLength != dataCapacity) {
            Preconditions3.fail("The number of codewords does not match the selected symbol");
            return null;
        }
        StringBuilder withErrors = new StringBuilder(dataCapacity + errorCapacity);
        withErrors.append(data);
        int blockCount = layout.blockCount();
        if (blockCount == 1) {
            // A single block gets its error codewords appended directly after the data.
            withErrors.append(ReedSolomonHelper.computeErrorCodewords(errorCapacity, data));
        } else {
            // With several blocks, the builder is stretched to the full data-plus-error length, so
            // the error codewords can be written in place by index.
            withErrors.setLength(withErrors.capacity());
            int[] dataSizes = new int[blockCount];
            int[] errorSizes = new int[blockCount];
            int[] startPositions = new int[blockCount];
            for (int block = 0; block < blockCount; block++) {
                dataSizes[block] = layout.blockDataLength(block + 1);
                errorSizes[block] = layout.blockErrorCodewords;
                startPositions[block] = 0;
                if (block > 0) {
                    startPositions[block] = startPositions[block - 1] + dataSizes[block];
                }
            }
            for (int block = 0; block < blockCount; block++) {
                StringBuilder blockData = new StringBuilder(dataSizes[block]);
                // Data codewords are dealt round-robin: with 2 blocks and 6 data codewords, block
                // 0 takes positions 0, 2 and 4, and block 1 takes 1, 3 and 5.
                for (int index = block; index < dataCapacity; index += blockCount) {
                    blockData.append(data.charAt(index));
                }
                String blockText = blockData.toString();
                String errorCodewords = ReedSolomonHelper.computeErrorCodewords(errorSizes[block], blockText);
                int index = block;
                int errorIndex = 0;
                // Error codewords are interleaved the same way after the data: the k-th error
                // codeword of block b lands at dataCapacity + b + k * blockCount.
                while (index < errorSizes[block] * blockCount) {
                    withErrors.setCharAt(dataCapacity + index, errorCodewords.charAt(errorIndex));
                    index += blockCount;
                    errorIndex++;
                }
            }
        }
        String fullCodewords = withErrors.toString();
        // Placement works on the bare data area; finder and timing borders are added later.
        int columns = layout.horizontalRegions() * regionWidth;
        int rows = layout.verticalRegions() * regionHeight;
        MatrixBuilder placement = new MatrixBuilder(0);
        placement.codewords = fullCodewords;
        placement.columns = columns;
        placement.rows = rows;
        byte[] cells = new byte[columns * rows];
        placement.cells = cells;
        // -1 marks a module not yet placed; the sweeps below fill only cells that are still
        // negative.
        Arrays.fill(cells, (byte) -1);
        int stride = placement.columns;
        byte[] bits = (byte[]) placement.cells;
        int pos = 0;
        // The diagonal placement starts at row 4, column 0; pos is the index of the next codeword
        // to place.
        int row = 4;
        int col = 0;
        int secondLastRow;
        do {
            // Four corner cases each place one codeword in a fixed split shape when the sweep
            // reaches certain edge positions that depend on the symbol size modulo 4 or 8.
            if (row == rows && col == 0) {
                int lastRow = rows - 1;
                placement.placeBit(lastRow, 0, pos, 1);
                placement.placeBit(lastRow, 1, pos, 2);
                placement.placeBit(lastRow, 2, pos, 3);
                placement.placeBit(0, columns - 2, pos, 4);
                int lastColumn = columns - 1;
                placement.placeBit(0, lastColumn, pos, 5);
                placement.placeBit(1, lastColumn, pos, 6);
                placement.placeBit(2, lastColumn, pos, 7);
                placement.placeBit(3, lastColumn, pos, 8);
                pos++;
            }
            secondLastRow = rows - 2;
            if (row == secondLastRow && col == 0 && columns % 4 != 0) {
                placement.placeBit(rows - 3, 0, pos, 1);
                placement.placeBit(secondLastRow, 0, pos, 2);
                placement.placeBit(rows - 1, 0, pos, 3);
                placement.placeBit(0, columns - 4, pos, 4);
                placement.placeBit(0, columns - 3, pos, 5);
                placement.placeBit(0, columns - 2, pos, 6);
                int lastColumn = columns - 1;
                placement.placeBit(0, lastColumn, pos, 7);
                placement.placeBit(1, lastColumn, pos, 8);
                pos++;
            }
            if (row == secondLastRow && col == 0 && columns % 8 == 4) {
                placement.placeBit(rows - 3, 0, pos, 1);
                placement.placeBit(secondLastRow, 0, pos, 2);
                placement.placeBit(rows - 1, 0, pos, 3);
                placement.placeBit(0, columns - 2, pos, 4);
                int lastColumn = columns - 1;
                placement.placeBit(0, lastColumn, pos, 5);
                placement.placeBit(1, lastColumn, pos, 6);
                placement.placeBit(2, lastColumn, pos, 7);
                placement.placeBit(3, lastColumn, pos, 8);
                pos++;
            }
            if (row == rows + 4 && col == 2 && columns % 8 == 0) {
                int nextPos = pos + 1;
                int lastRow = rows - 1;
                placement.placeBit(lastRow, 0, pos, 1);
                int lastColumn = columns - 1;
                placement.placeBit(lastRow, lastColumn, pos, 2);
                int thirdLastColumn = columns - 3;
                placement.placeBit(0, thirdLastColumn, pos, 3);
                int secondLastColumn = columns - 2;
                placement.placeBit(0, secondLastColumn, pos, 4);
                placement.placeBit(0, lastColumn, pos, 5);
                placement.placeBit(1, thirdLastColumn, pos, 6);
                placement.placeBit(1, secondLastColumn, pos, 7);
                placement.placeBit(1, lastColumn, pos, 8);
                pos = nextPos;
            }
            // Sweep upward and to the right
            while (true) {
                // Start points may lie outside the area; a codeword is placed only where the cell
                // is inside and still empty, then the sweep steps two rows up and two columns
                // right.
                if (row < rows && col >= 0 && bits[row * stride + col] < 0) {
                    placement.placeCodeword(row, col, pos);
                    pos++;
                }
                int nextRow = row - 2;
                int nextCol = col + 2;
                if (nextRow < 0 || nextCol >= columns) {
                    break;
                }
                row = nextRow;
                col = nextCol;
            }
            // Shifts to the start of the next diagonal before sweeping back the other way.
            row--;
            col += 5;
            // Sweep downward and to the left
            while (true) {
                if (row >= 0 && col < columns && bits[row * stride + col] < 0) {
                    placement.placeCodeword(row, col, pos);
                    pos++;
                }
                int nextRow = row + 2;
                int nextCol = col - 2;
                if (nextRow >= rows || nextCol < 0) {
                    break;
                }
                row = nextRow;
                col = nextCol;
            }
            row += 5;
            col--;
        } while (row < rows || col < columns);
        int lastColumn = columns - 1;
        int lastRow = rows - 1;
        // If the bottom-right module is still unset, it and the module diagonally up and to the
        // left are set dark; columns is reused here, so later sizes are taken from the layout.
        if (bits[lastRow * stride + lastColumn] < 0) {
            bits[lastRow * stride + lastColumn] = 1;
            columns -= 2;
            bits[secondLastRow * stride + columns] = 1;
        }
        int symbolWidth = layout.horizontalRegions() * regionWidth;
        int symbolHeight = layout.verticalRegions() * regionHeight;
        // Each data region gains a two-module border: one horizontal region of width 8 gives 8 + 2
        // = 10 matrix columns.
        int matrixWidth = layout.horizontalRegions() * regionWidth + (layout.horizontalRegions() << 1);
        int matrixHeight = layout.verticalRegions() * regionHeight + (layout.verticalRegions() << 1);
        ModuleMatrix el = new ModuleMatrix(matrixWidth, matrixHeight, 1);
        int matrixY = 0;
        for (int y = 0; y < symbolHeight; y++) {
            int regionRow = y % regionHeight;
            // Before each region's first row, a row of alternating modules, dark on even x, spans
            // the full width.
            if (regionRow == 0) {
                int matrixX = 0;
                for (int x = 0; x < layout.horizontalRegions() * regionWidth + (layout.horizontalRegions() << 1); x++) {
                    el.set(matrixX, matrixY, x % 2 == 0);
                    matrixX++;
                }
                matrixY++;
            }
            int matrixX = 0;
            for (int x = 0; x < symbolWidth; x++) {
                int regionColumn = x % regionWidth;
                // Each region row starts with a solid dark module and, after its last data column,
                // gets a module that is dark on even y.
                if (regionColumn == 0) {
                    el.set(matrixX, matrixY, true);
                    matrixX++;
                }
                el.set(matrixX, matrixY, bits[y * stride + x] == 1);
                int nextX = matrixX + 1;
                if (regionColumn == regionWidth - 1) {
                    el.set(nextX, matrixY, y % 2 == 0);
                    matrixX += 2;
                } else {
                    matrixX = nextX;
                }
            }
            int nextY = matrixY + 1;
            // After each region's last row a solid dark row is written, so matrixY advances by two
            // there.
            if (regionRow == regionHeight - 1) {
                int fillX = 0;
                for (int x = 0; x < layout.horizontalRegions() * regionWidth + (layout.horizontalRegions() << 1); x++) {
                    el.set(fillX, nextY, true);
                    fillX++;
                }
                matrixY += 2;
            } else {
                matrixY = nextY;
            }
        }
        int width = el.width;
        int height = el.height;
        // The image is at least 200 pixels each way, and multiple is the largest whole scale that
        // fits both ways: a 12-module square gives 200 / 12 = 16, 12 * 16 = 192, and padding (200
        // - 192) / 2 = 4.
        int outputWidth = Math.max(200, width);
        int outputHeight = Math.max(200, height);
        int multiple = Math.min(outputWidth / width, outputHeight / height);
        int leftPadding = (outputWidth - width * multiple) / 2;
        int topPadding = (outputHeight - height * multiple) / 2;
        MatrixImage matrixImage;
        // A matrix wider or taller than 200 is drawn with no padding, and multiple is then always
        // 1, giving one pixel per module.
        if (200 >= height && 200 >= width) {
            matrixImage = new MatrixImage(200, 200);
        } else {
            matrixImage = new MatrixImage(width, height);
            leftPadding = 0;
            topPadding = 0;
        }
        int[] imageBits = matrixImage.bits;
        int bitCount = imageBits.length;
        for (int index = 0; index < bitCount; index++) {
            imageBits[index] = 0;
        }
        int inputY = 0;
        while (inputY < height) {
            int outputX = leftPadding;
            int inputX = 0;
            while (inputX < width) {
                // Each dark module fills a multiple-by-multiple square; topPadding is reused as
                // the current output row.
                if (el.get(inputX, inputY) == 1) {
                    matrixImage.setRegion(outputX, topPadding, multiple, multiple);
                }
                inputX++;
                outputX += multiple;
            }
            inputY++;
            topPadding += multiple;
        }
        return matrixImage;
    }

    // The cloud config's verbose-log switch (kind 8), now ServiceDebugSwitch.
    @Override
    public void onChange(boolean z5) {
        // Both switch methods create a new ServiceDebugSwitch per call and keep no state in this
        // object.
        new ServiceDebugSwitch().onChange(z5);
    }

    @Override
    public boolean onGet() {
        return new ServiceDebugSwitch().onGet();
    }

    @Override
    public String toString() {
        int i5 = this.kind;
        if (i5 != 2) {
            return super.toString();
        }
        return "coil.request.NullRequestData";
    }

    @Override
    public int getEncodeStrategy(OutOptions options) {
        // Returns 1 whatever options are passed.
        return 1;
    }
}
