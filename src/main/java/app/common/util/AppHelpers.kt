/*
 * Top-level helpers that build strings, intents and data bindings, log messages, and do small
 * integer or float sums. They keep no state of their own, so they can be called in any order. Many
 * take a caller's StringBuilder and append to it in place, so the builder keeps the added text
 * after the call. Where a string is returned, it holds everything in the builder, including text
 * the caller appended earlier. A null String or object is written as the text "null" both by
 * Kotlin concatenation and by StringBuilder.append.
 */
package app.common.util

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteStatement
import android.graphics.Canvas
import android.net.Uri
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.internal.ag
import f.d.a.n.d
import f.f.a.i_2
import f.g.a.a.b0
import f.j.b.c.j1
import f.j.b.c.v1
import f.j.b.f.h.a.fx2
import f.j.b.f.h.l.l0
import f.j.d.y.g.x_2
import f.j.d.y.n.e
import org.xml.sax.Attributes
import v.a.b
import java.util.Locale

/**
 * Appends the runtime Class of source, which prints as "class " plus the fully qualified name, not
 * the object's own toString.
 */
fun appendClassName(source: f.g.a.a.r0.a, builder: StringBuilder): String {
    builder.append(source.javaClass)
    return builder.toString()
}

/**
 * The head offset comes from deque but positiveMod is called on deque1, so when two different
 * deques are passed, the offset and the wrap-around use different buffers.
 */
fun wrapDequeIndex(deque: ArrayDeque<*>, index: Int, deque1: ArrayDeque<*>): Int {
    return deque1.positiveMod(deque.head + index)
}

/**
 * Nullable concatenation never throws: concatWithInt(null, 5) yields "null5".
 */
fun concatWithInt(text: String?, number: Int): String {
    return text + number
}

// The label and message arguments are accepted for call compatibility only.
fun equalsLowerCase(localeLabel: String?, text: String, nullMessage: String?, lowerLabel: String?, expected: String?): Boolean {
    // Lower-casing uses the device's default locale, so the result can differ between locales. For
    // example, "TITLE" becomes "title" and matches expected "title", while a null expected always
    // gives false.
    val locale = Locale.getDefault()
    val lower = text.toLowerCase(locale)
    return expected == lower
}

fun concatWithIntAndString(text: String?, number: Int, text1: String?): String {
    return text + number + text1
}

/**
 * Returns the declaration position of the enum constant that i_2.g.fromString gives for the
 * attribute's local name, not the attribute value.
 */
fun attributeOrdinal(attributes: Attributes, index: Int): Int {
    return i_2.g.fromString(attributes.getLocalName(index)).ordinal
}

fun concatIntsAndStrings(text: String?, number: Int, text1: String?, number1: Int): String {
    return text + number + text1 + number1
}

fun concatWithLong(text: String?, number: Long): String {
    return text + number
}

fun concatWithUri(text: String?, uri: Uri?): String {
    return text + uri
}

/**
 * The fragment is rendered through its toString, so the output depends on that Fragment's own
 * representation.
 */
fun concatWithFragment(text: String?, fragment: Fragment?, text1: String?): String {
    return text + fragment + text1
}

fun concatWithObject(text: String?, value: Any?): String {
    return text + value
}

/**
 * text.toString() turns null into "null", so lengthPlusInt(null, 2) returns 4 + 2 = 6.
 */
fun lengthPlusInt(text: String?, number: Int): Int {
    return text.toString().length + number
}

fun concatTwo(text: String?, text1: String?): String {
    return text + text1
}

fun concatThree(text: String?, text1: String?, text2: String?): String {
    return text + text1 + text2
}

// The label and message arguments are accepted for call compatibility only.
fun toLowerLocale(localeLabel: String?, text: String, nullMessage: String?, lowerLabel: String?): String {
    // Uses the default locale, like equalsLowerCase, so results can differ from a root-locale
    // lower-casing.
    val locale = Locale.getDefault()
    val lower = text.toLowerCase(locale)
    return lower
}

/**
 * Mutates the caller's builder: a builder holding "id=" with 7 and ';' returns "id=7;" and keeps
 * that text.
 */
fun buildIntChar(builder: StringBuilder, number: Int, c: Char): String {
    builder.append(number)
    builder.append(c)
    return builder.toString()
}

fun buildIntString(builder: StringBuilder, number: Int, text: String?): String {
    builder.append(number)
    builder.append(text)
    return builder.toString()
}

fun buildLongString(builder: StringBuilder, number: Long, text: String?): String {
    builder.append(number)
    builder.append(text)
    return builder.toString()
}

/**
 * Behaves exactly like appendStringChar; a null text appends "null" before the char.
 */
fun buildNullableStringChar(builder: StringBuilder, text: String?, c: Char): String {
    builder.append(text)
    builder.append(c)
    return builder.toString()
}

fun appendStringChar(builder: StringBuilder, text: String?, c: Char): String {
    builder.append(text)
    builder.append(c)
    return builder.toString()
}

fun buildTwoStrings(builder: StringBuilder, text: String?, text1: String?): String {
    builder.append(text)
    builder.append(text1)
    return builder.toString()
}

fun buildThreeStrings(builder: StringBuilder, text: String?, text1: String?, text2: String?): String {
    builder.append(text)
    builder.append(text1)
    builder.append(text2)
    return builder.toString()
}

/**
 * Int arithmetic wraps silently on overflow. "a" hashes to 97, so ("a", 3, 31) gives 100 * 31 =
 * 3100.
 */
fun hashCodeScaled(text: String, number: Int, number1: Int): Int {
    return (text.hashCode() + number) * number1
}

fun buildFourStrings(builder: StringBuilder, text: String?, text1: String?, text2: String?, text3: String?): String {
    builder.append(text)
    builder.append(text1)
    builder.append(text2)
    builder.append(text3)
    return builder.toString()
}

fun newBuilderChar(c: Char): StringBuilder {
    return StringBuilder().append(c)
}

/**
 * Capacity only pre-sizes the buffer and the content may grow past it; a negative capacity throws
 * NegativeArraySizeException.
 */
fun newBuilderCapacityString(capacity: Int, text: String?): StringBuilder {
    return StringBuilder(capacity).append(text)
}

fun newBuilderMixedInts(capacity: Int, text: String?, number: Int, text1: String?, number1: Int): StringBuilder {
    return StringBuilder(capacity).append(text).append(number).append(text1).append(number1)
}

fun newBuilderWithLong(capacity: Int, text: String?, number: Long, text1: String?): StringBuilder {
    return StringBuilder(capacity).append(text).append(number).append(text1)
}

fun newBuilderFourStrings(capacity: Int, text: String?, text1: String?, text2: String?, text3: String?): StringBuilder {
    return StringBuilder(capacity).append(text).append(text1).append(text2).append(text3)
}

/**
 * Shifts f1 by f2, scales by f3, then offsets by f4: (5, 1, 0.5, 2) gives 4 * 0.5 + 2 = 4.0.
 */
fun lerpScaled(f1: Float, f2: Float, f3: Float, f4: Float): Float {
    return (f1 - f2) * f3 + f4
}

fun newBuilderFromString(text: String?): StringBuilder {
    return StringBuilder().append(text)
}

/**
 * The sum wraps past Int.MAX_VALUE instead of throwing.
 */
fun sumFourInts(i: Int, i1: Int, i2: Int, i3: Int): Int {
    return i + i1 + i2 + i3
}

fun newBuilderStringIntString(text: String?, number: Int, text1: String?): StringBuilder {
    return StringBuilder().append(text).append(number).append(text1)
}

/**
 * setPackage limits resolution to the given package, so only that package's components can receive
 * the intent; the single string extra is stored under key.
 */
fun createTypedIntent(action: String?, type: String?, pkg: String?, key: String?, value: String?): Intent {
    val intent = Intent(action)
    intent.type = type
    intent.setPackage(pkg)
    intent.putExtra(key, value)
    return intent
}

fun newBuilderFiveMixed(text: String?, number: Int, text1: String?, number1: Int, text2: String?): StringBuilder {
    return StringBuilder().append(text).append(number).append(text1).append(number1).append(text2)
}

/**
 * text and e go only to G2; the returned RemoteException carries no message or cause, and the
 * caller must throw it.
 */
fun newRemoteException(text: String?, e: Throwable?): RemoteException {
    f.j.b.f.c.a.G2(text, e)
    return RemoteException()
}

fun newBuilderTwoStrings(text: String?, text1: String?): StringBuilder {
    return StringBuilder().append(text).append(text1)
}

// The message argument is accepted for call compatibility only.
fun findViewNonNull(view: View, id: Int, text: String?): View {
    // If no descendant has this id, findViewById yields null, and the non-null declared type makes
    // Kotlin throw NullPointerException at this assignment.
    val view1: View = view.findViewById(id)
    return view1
}

/**
 * List hash codes follow the List contract, so an empty list hashes to 1 and (empty, 2, 3) returns
 * 9.
 */
fun hashListScaled(list: List<Any?>, number: Int, number1: Int): Int {
    return (list.hashCode() + number) * number1
}

// The message argument is accepted for call compatibility only.
fun inflateBinding(group: ViewGroup, layoutId: Int, group1: ViewGroup?, attach: Boolean, text: String?): ViewDataBinding {
    // group only supplies the Context for the inflater; group1 is the parent passed to inflate,
    // and attach decides whether the new root is added to it.
    val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(group.context), layoutId, group1, attach)
    return binding
}

fun newBuilderThreeStrings(text: String?, text1: String?, text2: String?): StringBuilder {
    return StringBuilder().append(text).append(text1).append(text2)
}

fun createDefaultConfig(): d {
    return f.d.a.n.a().a()
}

/**
 * put replaces any list already stored under key and discards it. In a LinkedHashMap the key keeps
 * its original insertion position.
 */
fun putNewListLinked(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    map.put(key, list)
    return list
}

fun createConfigBuilder(number: Int): j1.b {
    val builder = j1.b()
    builder.b(number)
    return builder
}

/**
 * Same replacement rule as putNewListLinked: an existing value for key is dropped for the new
 * empty list.
 */
fun putNewList(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    map.put(key, list)
    return list
}

fun createExceptionWithMessage(capacity: Int, text: String?, number: Int, e: Throwable?): v1 {
    // The message is text followed by number, so ("Code ", 42) becomes "Code 42", which is passed
    // with e to v1.a.
    return v1.a(StringBuilder(capacity).append(text).append(number).toString(), e)
}

// The start and end markers are accepted for call compatibility only.
fun restoreCanvasCount(start: Int, canvas: Canvas, count: Int, end: Int) {
    // Pops saved states until the save count equals count; a count below 1 makes Canvas throw
    // IllegalArgumentException.
    canvas.restoreToCount(count)
}

fun readBinderInterface(parcel: Parcel): f.j.b.f.f.a {
    // The binder is read before the parcel is recycled; the caller must not touch the parcel after
    // this returns.
    val binderInterface = f.j.b.f.f.a.a_2.l0(parcel.readStrongBinder())
    parcel.recycle()
    return binderInterface
}

fun logWarningFormatted(capacity: Int, text: String?, number: Int, tag: String?) {
    Log.w(tag, StringBuilder(capacity).append(text).append(number).toString())
}

fun createTask(logger: ag, text: String?, values: Array<Any?>?): com.google.android.play.core.tasks.i_2<Any> {
    logger.d(text, values)
    return com.google.android.play.core.tasks.i_2<Any>()
}

fun putFourIntEntries(number: Int, map: HashMap<Any?, Any?>, key: String?, number1: Int, key1: String?, number2: Int, key2: String?, number3: Int, key3: String?) {
    // Entries are written in this order, so if keys repeat, the later value wins: with key equal
    // to key3, only number3 remains.
    map.put(key, number)
    map.put(key1, number1)
    map.put(key2, number2)
    map.put(key3, number3)
}

fun getListItemByName(entry: l0, number: Int, list: List<Any?>, index: Int): Any? {
    // fx2.A0 runs with the entry name before the lookup; list[index] then throws
    // IndexOutOfBoundsException outside 0 until size.
    fx2.A0(entry.name(), number, list)
    return list[index]
}

fun putFourIntEntriesAlt(number: Int, map: HashMap<Any?, Any?>, key: String?, number1: Int, key1: String?, number2: Int, key2: String?, number3: Int, key3: String?) {
    map.put(key, number)
    map.put(key1, number1)
    map.put(key2, number2)
    map.put(key3, number3)
}

fun minScaled(i: Int, i1: Int, i2: Int, i3: Int): Int {
    // Scales the sum and caps it: (2, 3, 4, 15) gives min(20, 15) = 15.
    return Math.min((i + i1) * i2, i3)
}

fun showToast(context: Context, id: Int, context1: Context, duration: Int) {
    // The string is resolved with context, but the toast is created with context1.
    Toast.makeText(context1, context.getString(id), duration).show()
}

fun invokeCharAt(sequence: CharSequence, index: Int, function: (Char) -> Any?): Any? {
    // An out-of-range index throws before function is invoked.
    return function.invoke(sequence[index])
}

// The message arguments are accepted for call compatibility only.
fun checkAndPrintException(text: String, text1: String?, context: Context, text2: String?, e: Exception, text3: String?) {
    e.printStackTrace()
}

fun callAndGetResult(l: Long, recorder: x_2, text: String?, source: e): Any? {
    // recorder.d runs before source.b(), so the record is made even if b throws.
    recorder.d(text, l)
    return source.b()
}

fun logAndExecute(text: String?, text1: String?, statement: SQLiteStatement) {
    // The message goes to b0.j before execution; a failing statement throws
    // android.database.SQLException after that call.
    b0.j(text + text1)
    statement.execute()
}

fun invokeUByte(bs: UByteArray, index: Int, function: (UByte) -> Any?): Any? {
    return function.invoke(bs[index])
}

fun addUInt(ui: UInt?, i: Int): UInt {
    // ui!! throws NullPointerException on null. toUInt reinterprets the bits, so -1 becomes
    // 4294967295 and the sum wraps: addUInt(5u, -1) returns 4u.
    return ui!! + i.toUInt()
}

fun invokeUInt(ints: UIntArray, index: Int, function: (UInt) -> Any?): Any? {
    return function.invoke(ints[index])
}

fun startChooserIntent(action: String?, type: String?, key: String?, value: String?, title: String?, context: Context) {
    // Unlike createTypedIntent, no package is set, so the chooser lists every matching activity
    // under title.
    val intent = Intent(action)
    intent.type = type
    intent.putExtra(key, value)
    context.startActivity(Intent.createChooser(intent, title))
}

fun invokeULong(longs: ULongArray, index: Int, function: (ULong) -> Any?): Any? {
    return function.invoke(longs[index])
}

fun logError(builder: StringBuilder, c: Char, text: String?, tag: String?) {
    // The char is appended before text, so a builder "load" with ':' and "fail" logs "load:fail".
    builder.append(c)
    builder.append(text)
    Log.e(tag, builder.toString())
}

fun invokeUShort(shorts: UShortArray, index: Int, function: (UShort) -> Any?): Any? {
    return function.invoke(shorts[index])
}

fun logWarningLong(builder: StringBuilder, number: Long, tag: String?) {
    builder.append(number)
    Log.w(tag, builder.toString())
}

fun buildIntStringInt(capacity: Int, text: String?, number: Int): String {
    // ("id=", 3) returns "id=3"; capacity only pre-sizes the buffer.
    return StringBuilder(capacity).append(text).append(number).toString()
}

fun appendContextString(builder: StringBuilder, text: String?, c: Char, context: Context, id: Int) {
    builder.append(text)
    builder.append(c)
    // The resource string is looked up through context and lands after the separator char; nothing
    // is returned, so the caller reads the builder.
    builder.append(context.getString(id))
}

fun buildMixedFive(capacity: Int, text: String?, number: Int, text1: String?, number1: Int): String {
    return StringBuilder(capacity).append(text).append(number).append(text1).append(number1).toString()
}

fun appendLongBuild(builder: StringBuilder, text: String?, number: Long, text1: String?) {
    builder.append(text)
    builder.append(number)
    builder.append(text1)
}

fun buildLong(capacity: Int, text: String?, number: Long): String {
    return StringBuilder(capacity).append(text).append(number).toString()
}

fun logWarningBuilder(builder: StringBuilder, text: String?, tag: String?) {
    builder.append(text)
    Log.w(tag, builder.toString())
}

fun buildLongAndString(capacity: Int, text: String?, number: Long, text1: String?): String {
    return StringBuilder(capacity).append(text).append(number).append(text1).toString()
}

fun logWarningTwo(builder: StringBuilder, text: String?, text1: String?, tag: String?) {
    builder.append(text)
    builder.append(text1)
    Log.w(tag, builder.toString())
}

fun scaleAndOffset(i: Int, i1: Int, i2: Int, i3: Int): Int {
    // Integer division truncates toward zero: (7, 3, 2, 1) gives 21 / 2 = 10, plus 1 = 11. An i2
    // of 0 throws ArithmeticException.
    return (i * i1) / i2 + i3
}

fun appendFourStrings(builder: StringBuilder, text: String?, text1: String?, text2: String?, text3: String?) {
    builder.append(text)
    builder.append(text1)
    builder.append(text2)
    builder.append(text3)
}

fun buildThreeStringsCapacity(capacity: Int, text: String?, text1: String?, text2: String?): String {
    return StringBuilder(capacity).append(text).append(text1).append(text2).toString()
}

fun logWarningThree(builder: StringBuilder, text: String?, text1: String?, text2: String?, tag: String?) {
    builder.append(text)
    builder.append(text1)
    builder.append(text2)
    Log.w(tag, builder.toString())
}

fun describeExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
    builder.append(view.exceptionLabel())
    return builder.toString()
}

fun logLocalizedMessage(error: b, builder: StringBuilder) {
    // A null localizedMessage is appended as "null" before the whole builder goes to b0.j.
    builder.append(error.localizedMessage)
    b0.j(builder.toString())
}
