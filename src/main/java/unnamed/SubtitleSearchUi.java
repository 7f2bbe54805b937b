/*
 * Builds a subtitle search screen out of composable functions that each take a composer and a
 * changed mask. showSearchDialog hands the request details and callbacks to a dialog whose content
 * is a SearchDialogLambda. showSearchScreen keeps the query, language, status, message, results,
 * generation counter and a scope in remembered slots, and rebuilds them when the session slot of
 * its dirty mask reads 32. It draws showSearchSection and, below it, a body picked by the status
 * ordinal: prompt, spinner, result list, no-results text or failure text. startSearch bumps the
 * generation, clears message and results, sets SEARCHING and hands a SubtitleSearchTask to qp3.L.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class SubtitleSearchUi {
    /**
     * First entry of languages and the value showSearchScreen starts its language state with; its
     * code field holds two codes separated by a comma.
     */
    public static final SubtitleLanguage defaultLanguage = new SubtitleLanguage("\u4e2d\u82f1", "zh-CN,en");
    /**
     * Seven entries passed as one array to l97.X, with defaultLanguage first.
     */
    public static final List languages = l97.X(new SubtitleLanguage[]{defaultLanguage, new SubtitleLanguage("\u4e2d\u6587", "zh-CN"), new SubtitleLanguage("\u7e41\u4e2d", "zh-TW"), new SubtitleLanguage("EN", "en"), new SubtitleLanguage("\u65e5\u672c\u8a9e", "ja"), new SubtitleLanguage("\ud55c\uad6d\uc5b4", "ko"), new SubtitleLanguage("ES", "es")});

    /**
     * Puts message in a single layout node whose modifier chain carries the values 1.0 and 32,
     * drawn in body text with the secondary text color.
     */
    public static final void centeredMessage(String message, b82 composer, int changed) {
        composer.e0(-577239833);
        // Each parameter gets a flag in the mask: 4 when composer.g(message) is true, 2 when it is
        // false, ORed over whatever the caller passed in changed.
        int dirty = changed | (composer.g(message) ? 4 : 2);
        // Worked number: with changed = 0, a true composer.g gives dirty 4, and (4 & 3) = 0
        // differs from 2, so the second argument is true. A false composer.g gives dirty 2, and (2
        // & 3) = 2, so it is false. When composer.T returns false, only composer.W runs.
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            kp3 boxModifier = qt2.H(vp5.c(Arrangement.INSTANCE, 1.0F), 32.0F);
            ih3 measurePolicy = z90.c(yj1.R, false);
            // Long.hashCode folds the long field composer.T into an int by XORing its high and low
            // 32 bits.
            int compositeKeyHash = Long.hashCode(composer.T);
            g94 localMap = composer.m();
            kp3 materialized = bs2.J(composer, boxModifier);
            // composer.g0 opens the node and is matched by the q(true) after the text, so the
            // children are emitted between the two calls.
            composer.g0();
            // When composer.S is true a new node is made through h13.E0; otherwise composer.q0 is
            // called, and the same au5.h calls follow in both cases.
            if (composer.S) {
                composer.l(h13.E0);
            } else {
                composer.q0();
            }
            // Each au5.h call pairs one hd2 entry with a value computed above: measure policy,
            // local map, key hash and materialized modifier, always in this order.
            au5.h(hd2.V, composer, measurePolicy);
            au5.h(hd2.U, composer, localMap);
            Integer keyHash = compositeKeyHash;
            au5.h(hd2.W, composer, keyHash);
            au5.e(composer);
            au5.h(hd2.T, composer, materialized);
            // dirty & 0xe passes on only message's three-bit slot, so g86.b receives the flag for
            // its first argument.
            g86.b(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    d96.a(PlayerStyles.bodyText, PlayerStyles.textSecondary, 0L, null, null, 0L, 0L, null, 16777214), composer, dirty & 0xe, 0, 131070);
            composer.q(true);
        } else {
            composer.W();
        }
        // restartScope.d receives a TextBlockRestart holding message, the original changed mask
        // and the tag 4. warningBanner and posterThumbnail use the same class with tags 5 and 3,
        // so the tag is what tells the callers apart.
        d05 restartScope = composer.u();
        if (restartScope != null) {
            restartScope.d = new TextBlockRestart(message, changed, 4);
        }
    }

    /**
     * Takes no value parameters, so the changed mask is used as it is, without flags of its own.
     */
    public static final void loadingIndicator(int changed, b82 composer) {
        composer.e0(361498212);
        // The second argument is true for any nonzero changed mask.
        if (composer.T(changed & 1, changed != 0)) {
            // The box modifier carries the values 1.0 and 160, and kv4.a draws inside it in the
            // primary text color.
            kp3 boxModifier = vp5.e(vp5.c(Arrangement.INSTANCE, 1.0F), 160.0F);
            ih3 measurePolicy = z90.c(yj1.R, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            g94 localMap = composer.m();
            kp3 materialized = bs2.J(composer, boxModifier);
            composer.g0();
            if (composer.S) {
                composer.l(h13.E0);
            } else {
                composer.q0();
            }
            au5.h(hd2.V, composer, measurePolicy);
            au5.h(hd2.U, composer, localMap);
            Integer keyHash = compositeKeyHash;
            au5.h(hd2.W, composer, keyHash);
            au5.e(composer);
            au5.h(hd2.T, composer, materialized);
            kv4.a(null, PlayerStyles.textPrimary, 0.0F, 0L, 0, 0.0F, composer, 0, 61);
            composer.q(true);
        } else {
            composer.W();
        }
        d05 restartScope = composer.u();
        if (restartScope != null) {
            restartScope.d = new SimpleRestart(changed, 1);
        }
    }

    /**
     * Unlike centeredMessage, this emits g86.b directly, without a g0 and q(true) node around it.
     */
    public static final void warningBanner(String message, b82 composer, int changed) {
        composer.e0(649486726);
        // Works the same as in centeredMessage: 4 when composer.g(message) is true, else 2.
        int dirty = changed | (composer.g(message) ? 4 : 2);
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            // The text color comes from di7.h with a fixed packed value rather than from
            // PlayerStyles.
            d96 style = d96.a(PlayerStyles.bodyText, di7.h(4294937189L), 0L, null, null, 0L, 0L, null, 16777214);
            // The modifier chain carries a corner value of 8, the card background and the values
            // 12 and 10. Flags 131068 differ from centeredMessage's 131070 because this call
            // passes a modifier instead of null.
            g86.b(message, qt2.I(dz6.h(qp3.r(vp5.c(Arrangement.INSTANCE, 1.0F), r65.b(8.0F)), PlayerStyles.cardBackground, g41.T), 12.0F, 10.0F), 0L, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, style, composer, dirty & 0xe, 0, 131068);
        } else {
            composer.W();
        }
        d05 restartScope = composer.u();
        if (restartScope != null) {
            restartScope.d = new TextBlockRestart(message, changed, 5);
        }
    }

    /**
     * Shows the current language label as a clickable chip and opens a menu whose entries come
     * from LanguageMenuContent. Picking one goes to onLanguageSelected.
     */
    public static final void languageSelector(SubtitleLanguage language, o62 onLanguageSelected, b82 composer, int changed) {
        composer.e0(1743571208);
        // language takes the 4/2 flag at bits 1–2, and onLanguageSelected takes the 32/16 flag at
        // bits 4–5.
        int dirty = changed | (composer.g(language) ? 4 : 2) | (composer.i(onLanguageSelected) ? 32 : 16);
        // 0x13 keeps bit 0, bit 1 and bit 4. The result equals 18 (16 + 2) only when both
        // parameters report the 2/16 form and bit 0 is clear, and only then is the body skipped.
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            // When composer.Q yields the ep0.a value, a new Boolean.FALSE state is built and
            // passed to composer.n0. Later passes reuse whatever composer.Q returned.
            Object cachedExpanded = composer.Q();
            ci empty = ep0.a;
            if (cachedExpanded == empty) {
                cachedExpanded = di7.S(Boolean.FALSE);
                composer.n0(cachedExpanded);
            }
            // expanded is shared by the chip's open lambda, the menu's close lambda and
            // LanguageMenuContent, so all three see and change the same flag.
            MutableState expanded = (MutableState) cachedExpanded;
            ih3 measurePolicy = z90.c(yj1.N, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            g94 localMap = composer.m();
            Modifier2 modifierCompanion = Arrangement.INSTANCE;
            kp3 materialized = bs2.J(composer, modifierCompanion);
            composer.g0();
            if (composer.S) {
                composer.l(h13.E0);
            } else {
                composer.q0();
            }
            au5.h(hd2.V, composer, measurePolicy);
            au5.h(hd2.U, composer, localMap);
            Integer keyHash = compositeKeyHash;
            au5.h(hd2.W, composer, keyHash);
            au5.e(composer);
            au5.h(hd2.T, composer, materialized);
            // The chip shows only label; the code field is not displayed here.
            String label = language.label;
            d96 labelStyle = d96.a(PlayerStyles.bodyText, PlayerStyles.textPrimary, 0L, null, null, 0L, 0L, null, 16777214);
            kp3 chipModifier = qp3.r(modifierCompanion, r65.b(6.0F));
            // Open and close lambdas differ only by their tags 14 and 15. Each is created once and
            // stored, so they keep the same identity across passes.
            Object openMenu = composer.Q();
            if (openMenu == empty) {
                openMenu = new MenuVisibilityLambda(expanded, 14);
                composer.n0(openMenu);
            }
            // pm0.l attaches openMenu to the chip modifier, with the values 8 and 6 applied after
            // it.
            g86.b(label, qt2.I(pm0.l(chipModifier, false, null, (Task) openMenu, 15), 8.0F, 6.0F), 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                    0, labelStyle, composer, 0, 0, 131068);
            // The state is read here on each pass, so a change made by either lambda reaches mg.a
            // on the next pass.
            boolean isExpanded = (Boolean) expanded.getValue();
            Object closeMenu = composer.Q();
            if (closeMenu == empty) {
                closeMenu = new MenuVisibilityLambda(expanded, 15);
                composer.n0(closeMenu);
            }
            // mg.a receives the current flag, the close lambda and content built by q90.e0 under a
            // fixed key. 48 is the flag passed with them.
            mg.a(isExpanded, (Task) closeMenu, null, 0L, null, null, null, 0L, 0.0F,
                    q90.e0(1366503603, new LanguageMenuContent(onLanguageSelected, expanded, 3), composer), composer, 48);
            composer.q(true);
        } else {
            composer.W();
        }
        d05 restartScope = composer.u();
        if (restartScope != null) {
            // Uses the three-argument LanguageSelectorLambda constructor. showSearchSection uses a
            // two-argument one as its trailing content.
            restartScope.d = new LanguageSelectorLambda(language, onLanguageSelected, changed);
        }
    }

    /**
     * Passes every request field and both callbacks straight into the dialog content. This method
     * keeps no state of its own.
     */
    public static final void showSearchDialog(boolean visible, SubtitleSearchRequestProvider requestProvider, String requestedTitle,
            String mediaId, String mediaType, Integer season, Integer episode, o62 onSubtitleSelected, Task onDismiss,
            b82 composer, int changed) {
        composer.e0(948720783);
        // Flags sit in 3-bit slots: visible at bits 1–2, requestProvider at 4–5, requestedTitle at
        // 10–11, and so on up to onDismiss at bits 28–29. The slot at 0x380 gets no flag here.
        int dirty = changed | (composer.h(visible) ? 4 : 2) | (composer.g(requestProvider) ? 32 : 16) | (composer.g(requestedTitle) ? 2048 : 1024)
                | (composer.g(mediaId) ? 16384 : 8192) | (composer.g(mediaType) ? 131072 : 65536) | (composer.g(season) ? 1048576 : 524288)
                | (composer.g(episode) ? 8388608 : 4194304) | (composer.i(onSubtitleSelected) ? 67108864 : 33554432)
                | (composer.i(onDismiss) ? 536870912 : 268435456);
        if (composer.T(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            // The title comes from the string table under subtitleSearchTitle, with a built-in
            // fallback.
            pm0.d(visible, LocalizedStrings.current(composer).get("subtitleSearchTitle", "\u641c\u7d22\u5728\u7ebf\u5b57\u5e55"), onDismiss, 0.0F,
                    q90.e0(-1958184110, new SearchDialogLambda(visible, requestedTitle, mediaId, mediaType, season, episode, requestProvider, onSubtitleSelected, onDismiss), composer), composer,
                    dirty & 0xe | 0x6000 | dirty >> 21 & 0x380, 8);
        } else {
            composer.W();
        }
        d05 restartScope = composer.u();
        if (restartScope != null) {
            // Uses the ten-argument SearchDialogLambda constructor, which adds changed and a
            // different argument order from the nine-argument content lambda above.
            restartScope.d = new SearchDialogLambda(visible, requestProvider, requestedTitle, mediaId, mediaType, season, episode, onSubtitleSelected, onDismiss, changed);
        }
    }

    /**
     * Stateless search row: the query, language and all three callbacks come from the caller, so
     * typing only reaches the screen through onQueryChange.
     */
    public static final void showSearchSection(String query, SubtitleLanguage language, o62 onQueryChange, o62 onLanguageSelected,
            Task onSearch, b82 composer, int changed) {
        composer.e0(741758446);
        // Slots: query 4/2, language 32/16, onQueryChange 256/128, onLanguageSelected 2048/1024
        // and onSearch 16384/8192.
        int dirty = changed | (composer.g(query) ? 4 : 2) | (composer.g(language) ? 32 : 16) | (composer.i(onQueryChange) ? 256 : 128)
                | (composer.i(onLanguageSelected) ? 2048 : 1024) | (composer.i(onSearch) ? 16384 : 8192);
        // 0x2493 keeps bit 0 plus the low flag bit of each of the five slots. The result equals
        // 9362 (0x2492) only when every flag is in its unchanged form and bit 0 is clear.
        if (composer.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            StringResources strings = LocalizedStrings.current(composer);
            Modifier2 modifierCompanion = Arrangement.INSTANCE;
            // The row modifier carries the values 1.0, 20, 4, 12 and 12.
            kp3 rowModifier = qt2.K(vp5.c(modifierCompanion, 1.0F), 20.0F, 4.0F, 12.0F, 12.0F);
            q60 verticalAlignment = yj1.X;
            c75 rowPolicy = b75.a(dj6.c, verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.T);
            g94 localMap = composer.m();
            kp3 materialized = bs2.J(composer, rowModifier);
            composer.g0();
            if (composer.S) {
                composer.l(h13.E0);
            } else {
                composer.q0();
            }
            au5.h(hd2.V, composer, rowPolicy);
            au5.h(hd2.U, composer, localMap);
            Integer keyHash = compositeKeyHash;
            au5.h(hd2.W, composer, keyHash);
            au5.e(composer);
            au5.h(hd2.T, composer, materialized);
            d96 inputStyle = d96.a(PlayerStyles.bodyText, PlayerStyles.textPrimary, 0L, null, null, 0L, 0L, null, 16777214);
            // The text input gets the query, onQueryChange, a weight of 1.0, a placeholder built
            // from the string table and the language selector as trailing content.
            dj6.e(query, onQueryChange, new x13(1.0F, true), false, inputStyle, q90.e0(-2106418165, new SearchPlaceholder(strings, 2), composer),
                    q90.e0(808763818, new LanguageSelectorLambda(language, onLanguageSelected), composer), null, null, null, true, 0, 0, null, null, composer,
                    dirty & 0xe | 0x6c00000 | dirty >> 3 & 0x70, 8257112);
            // lt5.a is given a modifier with the value 4 between the input and the button.
            lt5.a(composer, qt2.J(modifierCompanion, 4.0F, 0.0F, 2));
            // dirty >> 6 & 0x380 moves onSearch's slot into the third slot: 16384 >> 6 = 256,
            // matching onSearch as the third argument.
            IconButtons.iconButton(c74.o(), "Search subtitles", onSearch, null, false, 0.0F, composer, dirty >> 6 & 0x380 | 0x30, 120);
            composer.q(true);
        } else {
            composer.W();
        }
        d05 restartScope = composer.u();
        if (restartScope != null) {
            restartScope.d = new SearchSectionRestart(query, language, onQueryChange, onLanguageSelected, onSearch, changed);
        }
    }

    /**
     * Lays out the poster, a text column and an action column in a row. onDownload is attached
     * both to the whole row through pm0.l and to the icon button.
     */
    public static final void subtitleResultRow(SubtitleSearchResult result, Task onDownload, b82 composer, int changed) {
        composer.e0(-1622410223);
        // 0x13 and 18 are checked the same way as in languageSelector, for result and onDownload.
        int dirty = changed | (composer.g(result) ? 4 : 2) | (composer.i(onDownload) ? 32 : 16);
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            // A languageName for which cy5.G returns true is replaced by null before it goes into
            // details.
            String languageName = result.languageName;
            if (cy5.G(languageName)) {
                languageName = null;
            }
            // format gets the same cy5.G treatment as languageName, and only a kept value is
            // upper-cased.
            String format = result.format;
            if (cy5.G(format)) {
                format = null;
            }
            String formatLabel;
            // Upper-casing uses Locale.ROOT, so "srt" becomes "SRT" whatever the device locale.
            if (format != null) {
                formatLabel = format.toUpperCase(Locale.ROOT);
            } else {
                formatLabel = null;
            }
            Number rating = result.rating;
            String ratingLabel;
            // A rating is kept only when it is greater than 0.0. Zero, negatives and NaN all fail
            // that test, because NaN > 0.0 is false, so they become null.
            if (rating != null) {
                if (!(rating.doubleValue() > 0.0)) {
                    rating = null;
                }
                if (rating != null) {
                    // String.format without a Locale uses the default locale, so 7.56 gives "7.6",
                    // with a comma instead of a dot in some locales.
                    ratingLabel = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(rating.doubleValue())}, 1));
                } else {
                    ratingLabel = null;
                }
            } else {
                ratingLabel = null;
            }
            // Four parts go to br.i0: language, format, rating and "HI" when hearingImpaired is
            // set, each possibly null. The result is passed to cl0.P0 with the " · " separator.
            String details = cl0.P0(br.i0(new String[]{languageName, formatLabel, ratingLabel, result.hearingImpaired ? "HI" : null}), " \u00b7 ", null, null, null, 62);
            Modifier2 modifierCompanion = Arrangement.INSTANCE;
            // The row modifier carries a corner value of 8 and the card background, with the click
            // through pm0.l to onDownload before the values 12 and 10.
            kp3 rowModifier = qt2.I(pm0.l(dz6.h(qp3.r(vp5.c(modifierCompanion, 1.0F), r65.b(8.0F)), PlayerStyles.cardBackground, g41.T), false, null, onDownload, 15), 12.0F,
                    10.0F);
            q60 verticalAlignment = yj1.X;
            c75 rowPolicy = b75.a(dj6.c, verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.T);
            g94 localMap = composer.m();
            kp3 materialized = bs2.J(composer, rowModifier);
            composer.g0();
            boolean inserting = composer.S;
            zn2 nodeFactory = h13.E0;
            if (inserting) {
                composer.l(nodeFactory);
            } else {
                composer.q0();
            }
            mo0 setMeasurePolicy = hd2.V;
            au5.h(setMeasurePolicy, composer, rowPolicy);
            mo0 setLocalMap = hd2.U;
            au5.h(setLocalMap, composer, localMap);
            Integer keyHash = compositeKeyHash;
            mo0 setKeyHash = hd2.W;
            au5.h(setKeyHash, composer, keyHash);
            au5.e(composer);
            mo0 setModifier = hd2.T;
            au5.h(setModifier, composer, materialized);
            // The poster box is always emitted, even when posterUrl is null, so the row layout
            // does not depend on the URL.
            posterThumbnail(result.posterUrl, composer, 0);
            lt5.a(composer, vp5.m(modifierCompanion, 10.0F));
            // The text column gets weight 1.0, so it takes the width left between the poster and
            // the action column.
            x13 textWeight = new x13(1.0F, true);
            eq verticalArrangement = dj6.d;
            cm0 textColumnPolicy = am0.a(verticalArrangement, yj1.Z, composer, 0);
            int textKeyHash = Long.hashCode(composer.T);
            g94 textLocalMap = composer.m();
            kp3 textMaterialized = bs2.J(composer, textWeight);
            composer.g0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.q0();
            }
            au5.h(setMeasurePolicy, composer, textColumnPolicy);
            au5.h(setLocalMap, composer, textLocalMap);
            // tu0.r takes the place of the Integer boxing and au5.h call for the key hash used in
            // the outer node.
            tu0.r(textKeyHash, composer, setKeyHash, composer);
            au5.h(setModifier, composer, textMaterialized);
            // Shows result.displayName() with title style. The values 2 and 2 are passed in the
            // same positions for every text in this row.
            g86.b(result.displayName(), null, 0L, 0L, null, 0L, null, 0L, 2, false, 2, 0, PlayerStyles.titleText, composer, 0, 24960, 110590);
            // The details line and its 2.0 spacer appear only when cy5.G(details) is false. Each
            // branch opens its own c0 group and closes it with q(false), so both paths leave the
            // group stack in the same depth.
            if (!cy5.G(details)) {
                composer.c0(-1806125392);
                lt5.a(composer, vp5.e(modifierCompanion, 2.0F));
                g86.b(details, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        d96.a(PlayerStyles.bodyText, PlayerStyles.textSecondary, 0L, null, null, 0L, 0L, null, 16777214), composer, 0, 24960, 110590);
                composer.q(false);
            } else {
                composer.c0(-1805811145);
                composer.q(false);
            }
            composer.q(true);
            lt5.a(composer, vp5.m(modifierCompanion, 10.0F));
            kp3 actionModifier = vp5.m(modifierCompanion, 44.0F);
            cm0 actionColumnPolicy = am0.a(verticalArrangement, yj1.a0, composer, 48);
            int actionKeyHash = Long.hashCode(composer.T);
            g94 actionLocalMap = composer.m();
            kp3 actionMaterialized = bs2.J(composer, actionModifier);
            composer.g0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.q0();
            }
            au5.h(setMeasurePolicy, composer, actionColumnPolicy);
            au5.h(setLocalMap, composer, actionLocalMap);
            tu0.r(actionKeyHash, composer, setKeyHash, composer);
            au5.h(setModifier, composer, actionMaterialized);
            // the download icon is built once and cached
            ko2 downloadIcon = g41.Z;
            // g41.Z is a static field, so once it is filled every later row and pass skips the
            // path building below.
            if (downloadIcon == null) {
                jo2 iconBuilder = new jo2("Filled.Download", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                us5 fill = new us5(jl0.b);
                xj path = new xj(3);
                path.l(5.0F, 20.0F);
                path.f(14.0F);
                path.p(-2.0F);
                path.e(5.0F);
                path.o(20.0F);
                path.b();
                path.l(19.0F, 9.0F);
                path.f(-4.0F);
                path.o(3.0F);
                path.e(9.0F);
                path.p(6.0F);
                path.e(5.0F);
                path.k(7.0F, 7.0F);
                path.j(19.0F, 9.0F);
                path.b();
                // jo2.a adds path.s with the fill to iconBuilder, and iconBuilder.b() then gives
                // the icon stored in g41.Z.
                jo2.a(iconBuilder, path.s, fill);
                downloadIcon = iconBuilder.b();
                g41.Z = downloadIcon;
            }
            // dirty << 3 & 0x380 moves onDownload from the second slot into the third: 32 << 3 =
            // 256, matching its position as the third argument. 20.0 is passed as the sixth
            // argument.
            IconButtons.iconButton(downloadIcon, "Download subtitle", onDownload, null, false, 20.0F, composer, dirty << 3 & 0x380 | 0x30030, 88);
            // A null downloadCount only opens and closes an empty group. intValue narrows other
            // Number types, so a Long beyond the int range wraps.
            Number downloadCount = result.downloadCount;
            if (downloadCount == null) {
                composer.c0(95080702);
                composer.q(false);
            } else {
                composer.c0(95080703);
                // yt5.r receives the count and the arrow prefix.
                g86.b(yt5.r(downloadCount.intValue(), "\u2193 "), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        d96.a(PlayerStyles.bodyText, PlayerStyles.textSecondary, 0L, null, null, 0L, 0L, null, 16777214), composer, 0, 24960, 110590);
                composer.q(false);
            }
            // The first q(true) closes the action column and the second closes the row node opened
            // at the top.
            composer.q(true);
            composer.q(true);
        } else {
            composer.W();
        }
        d05 restartScope = composer.u();
        if (restartScope != null) {
            // ResultRowRestart takes changed first and the tag 19 before result and onDownload.
            restartScope.d = new ResultRowRestart(changed, 19, result, onDownload);
        }
    }

    /**
     * Lists the results through oe.h. statusMessage and onDownload are handed to
     * ResultListContent, which builds the list content.
     */
    public static final void showSubtitleList(List results, String statusMessage, o62 onDownload, b82 composer, int changed) {
        composer.e0(1300206648);
        // Slots: results 4/2, statusMessage 32/16, onDownload 256/128.
        int dirty = changed | (composer.g(results) ? 4 : 2) | (composer.g(statusMessage) ? 32 : 16) | (composer.i(onDownload) ? 256 : 128);
        // 0x93 keeps bit 0 and bits 1, 4 and 7. The result equals 146 (0x92) only when all three
        // flags are in their unchanged form and bit 0 is clear.
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            kp3 listModifier = vp5.c(Arrangement.INSTANCE, 1.0F);
            i64 contentPadding = qt2.f();
            gq itemSpacing = new gq(8.0F, new ga(15));
            // Each term is 1 when its slot holds the changed form: 4 for results, 32 for
            // statusMessage and 256 for onDownload. The first term is written with != but gives
            // the same 0 or 1.
            int inputsChanged = ((dirty & 0xe) != 4 ? 0 : 1) | ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object listContent = composer.Q();
            // The content object is rebuilt when any input changed, so new results or a new
            // handler reach oe.h without building it on every pass.
            if (inputsChanged != 0 || listContent == ep0.a) {
                listContent = new ResultListContent(statusMessage, results, onDownload, 25);
                composer.n0(listContent);
            }
            // oe.h receives the list modifier, the padding from qt2.f(), 8.0 item spacing and the
            // content. 24966 is the flag mask passed with them.
            oe.h(listModifier, null, contentPadding, itemSpacing, null, null, false, null, (o62) listContent, composer, 24966, 490);
        } else {
            composer.W();
        }
        d05 restartScope = composer.u();
        if (restartScope != null) {
            restartScope.d = new SubtitleListRestart(results, statusMessage, onDownload, changed, 2);
        }
    }

    /**
     * Reserves a box with the values 48 and 66, a corner value of 7 and the card background, and
     * loads the image into it only when imageUrl has text left after cy5.Y.
     */
    public static final void posterThumbnail(String imageUrl, b82 composer, int changed) {
        composer.e0(1714028892);
        int dirty = (composer.g(imageUrl) ? 4 : 2) | changed;
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            // trimmedUrl stays null both for a null imageUrl and for one that is empty after
            // cy5.Y, so "   " shows just the empty box.
            String trimmedUrl = null;
            if (imageUrl != null) {
                String trimmed = cy5.Y(imageUrl).toString();
                if (trimmed != null && trimmed.length() > 0) {
                    trimmedUrl = trimmed;
                }
            }
            Modifier2 modifierCompanion = Arrangement.INSTANCE;
            // The box is drawn in both cases, so a row without a poster keeps the same spacing.
            kp3 boxModifier = dz6.h(qp3.r(vp5.e(vp5.m(modifierCompanion, 48.0F), 66.0F), r65.b(7.0F)), PlayerStyles.cardBackground, g41.T);
            ih3 measurePolicy = z90.c(yj1.N, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            g94 localMap = composer.m();
            kp3 materialized = bs2.J(composer, boxModifier);
            composer.g0();
            if (composer.S) {
                composer.l(h13.E0);
            } else {
                composer.q0();
            }
            au5.h(hd2.V, composer, measurePolicy);
            au5.h(hd2.U, composer, localMap);
            Integer keyHash = compositeKeyHash;
            au5.h(hd2.W, composer, keyHash);
            au5.e(composer);
            au5.h(hd2.T, composer, materialized);
            // The two branches open c0 groups with different keys, and each closes its own group
            // with q(false).
            if (trimmedUrl != null) {
                composer.c0(-77090898);
                // The Context comes from composer.k(pe.b) and is the only input eo2 is built from
                // before its fields are set.
                eo2 request = new eo2((Context) composer.k(pe.b));
                request.c = trimmedUrl;
                // h_2 is set to gz3.a before request.b() is called, so the built request carries
                // it.
                request.h_2 = gz3.a;
                // rt2.b receives the built request and a modifier with the values 1.0 and 66.
                rt2.b(request.b(), vp5.e(vp5.c(modifierCompanion, 1.0F), 66.0F), composer);
                composer.q(false);
            } else {
                composer.c0(-76694656);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.W();
        }
        d05 restartScope = composer.u();
        if (restartScope != null) {
            restartScope.d = new TextBlockRestart(imageUrl, changed, 3);
        }
    }

    /**
     * Owns all search state and wires it to the row, the handlers and AutoSearchEffect. Search
     * starts either from AutoSearchEffect, which is keyed on visible and session, or from the
     * handlers.
     */
    public static final void showSearchScreen(boolean visible, SubtitleSearchSession session, SubtitleSearchRequestProvider requestProvider,
            String requestedTitle, String mediaId, String mediaType, Integer season, Integer episode, o62 onSubtitleSelected,
            Task onDismiss, b82 composer, int changed) {
        composer.e0(-1893788828);
        // The fixed "" occupies the fourth slot at 2048/1024. All ten flags fill dirty up to bit
        // 29, so onDismiss's flag goes into a second mask, dirty1.
        int dirty = changed | (composer.h(visible) ? 4 : 2) | (composer.g(session) ? 32 : 16) | (composer.g(requestProvider) ? 256 : 128) | (composer.g("") ? 2048 : 1024)
                | (composer.g(requestedTitle) ? 16384 : 8192) | (composer.g(mediaId) ? 131072 : 65536) | (composer.g(mediaType) ? 1048576 : 524288)
                | (composer.g(season) ? 8388608 : 4194304) | (composer.g(episode) ? 67108864 : 33554432)
                | (composer.i(onSubtitleSelected) ? 536870912 : 268435456);
        int dirty1;
        if (composer.i(onDismiss)) {
            dirty1 = 4;
        } else {
            dirty1 = 2;
        }
        // The body is skipped only when every slot in both masks shows the unchanged form and bit
        // 0 is clear.
        if (composer.T(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            // scope is made once through py0.y and kept. startSearch later hands tasks to qp3.L
            // through it.
            Object cachedScope = composer.Q();
            ci empty = ep0.a;
            if (cachedScope == empty) {
                cachedScope = py0.y(composer);
                composer.n0(cachedScope);
            }
            gv0 scope = (gv0) cachedScope;
            StringResources strings = LocalizedStrings.current(composer);
            // all search state is recreated when the session changes
            int sessionBits = dirty & 0x70;
            // Worked example: a new session for which composer.g is true gives bits 32, so this
            // and the next five slots are rebuilt. A search in progress keeps writing to the old
            // state objects, which the screen no longer reads.
            int resetQuery = sessionBits == 32 ? 1 : 0;
            Object cachedQuery = composer.Q();
            if (resetQuery != 0 || cachedQuery == empty) {
                // The query starts empty. AutoSearchEffect and the handlers get the same state
                // object.
                cachedQuery = di7.S("");
                composer.n0(cachedQuery);
            }
            MutableState query = (MutableState) cachedQuery;
            int resetLanguage = sessionBits == 32 ? 1 : 0;
            Object cachedLanguage = composer.Q();
            if (resetLanguage != 0 || cachedLanguage == empty) {
                cachedLanguage = di7.S(SubtitleSearchUi.defaultLanguage);
                composer.n0(cachedLanguage);
            }
            MutableState language = (MutableState) cachedLanguage;
            int resetStatus = sessionBits == 32 ? 1 : 0;
            Object cachedStatus = composer.Q();
            if (resetStatus != 0 || cachedStatus == empty) {
                cachedStatus = di7.S(SearchStatus.IDLE);
                composer.n0(cachedStatus);
            }
            MutableState status = (MutableState) cachedStatus;
            int resetMessage = sessionBits == 32 ? 1 : 0;
            Object cachedMessage = composer.Q();
            if (resetMessage != 0 || cachedMessage == empty) {
                cachedMessage = di7.S(null);
                composer.n0(cachedMessage);
            }
            MutableState message = (MutableState) cachedMessage;
            int resetResults = sessionBits == 32 ? 1 : 0;
            Object cachedResults = composer.Q();
            if (resetResults != 0 || cachedResults == empty) {
                cachedResults = di7.S(EmptyList.INSTANCE);
                composer.n0(cachedResults);
            }
            MutableState results = (MutableState) cachedResults;
            int resetGeneration = sessionBits == 32 ? 1 : 0;
            Object cachedGeneration = composer.Q();
            if (resetGeneration != 0 || cachedGeneration == empty) {
                // The f74 value starts at 0. startSearch reads it with h and writes it with i.
                cachedGeneration = new f74(0);
                composer.n0(cachedGeneration);
            }
            f74 searchGeneration = (f74) cachedGeneration;
            Boolean visibleKey = visible;
            // | is used rather than || so that every composer.g and composer.i call runs on each
            // pass, in the same order.
            boolean stateChanged = (dirty & 0xe) == 4 | composer.g(query) | composer.g(searchGeneration) | composer.g(status) | composer.g(message) | composer.g(results) | composer.i(scope);
            int providerBits = dirty & 0x380;
            boolean effectStateChanged = providerBits == 256 | stateChanged | composer.g(language);
            int titleBits = dirty & 0xe000;
            int typeBits = dirty & 0x380000;
            int idBits = dirty & 0x70000;
            int seasonBits = dirty & 0x1c00000;
            int episodeBits = dirty & 0xe000000;
            // The effect is rebuilt when visible, provider, any request field, language, strings
            // or any state holder changed. That way it always captures current values.
            boolean effectChanged = effectStateChanged | titleBits == 16384 | typeBits == 1048576 | idBits == 131072 | seasonBits == 8388608 | episodeBits == 67108864 | composer.g(strings);
            Object effect = composer.Q();
            if (effectChanged || effect == empty) {
                effect = new AutoSearchEffect(visible, scope, query, searchGeneration, status, message, results, requestProvider, requestedTitle, mediaType, mediaId, season,
                        episode, language, strings, null);
                composer.n0(effect);
            }
            // py0.i gets visible and session as its first two arguments, then the effect.
            py0.i(visibleKey, session, (c72) effect, composer);
            kp3 columnModifier = vp5.c(Arrangement.INSTANCE, 1.0F);
            cm0 columnPolicy = am0.a(dj6.d, yj1.Z, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.T);
            g94 localMap = composer.m();
            kp3 materialized = bs2.J(composer, columnModifier);
            composer.g0();
            if (composer.S) {
                composer.l(h13.E0);
            } else {
                composer.q0();
            }
            au5.h(hd2.V, composer, columnPolicy);
            au5.h(hd2.U, composer, localMap);
            Integer keyHash = compositeKeyHash;
            au5.h(hd2.W, composer, keyHash);
            au5.e(composer);
            au5.h(hd2.T, composer, materialized);
            String queryText = (String) query.getValue();
            SubtitleLanguage selectedLanguage = (SubtitleLanguage) language.getValue();
            // The query setter depends only on the query state, so it is rebuilt only when that
            // holder changes.
            boolean queryChanged = composer.g(query);
            Object queryUpdater = composer.Q();
            if (queryChanged || queryUpdater == empty) {
                queryUpdater = new StateSetterLambda(query, 21);
                composer.n0(queryUpdater);
            }
            o62 onQueryChange = (o62) queryUpdater;
            // The language handler gets rebuilt under the same inputs as the effect, apart from
            // visible.
            boolean languageHandlerChanged = titleBits == 16384
                    | (composer.g(language) | composer.g(status) | composer.g(query) | composer.g(searchGeneration) | composer.g(message) | composer.g(results) | composer.i(scope) | providerBits == 256)
                    | typeBits == 1048576 | idBits == 131072 | seasonBits == 8388608 | episodeBits == 67108864 | composer.g(strings);
            Object languageHandler = composer.Q();
            if (languageHandlerChanged || languageHandler == empty) {
                languageHandler = new LanguageSelectHandler(requestProvider, scope, language, status, query, message, results, strings, searchGeneration, season,
                        episode, requestedTitle, mediaType, mediaId);
                composer.n0(languageHandler);
            }
            o62 onLanguageSelected = (o62) languageHandler;
            // The same check as the language handler, with the terms in another order.
            boolean searchHandlerChanged = typeBits == 1048576 | (titleBits == 16384
                    | (composer.g(query) | composer.g(searchGeneration) | composer.g(status) | composer.g(message) | composer.g(results) | composer.i(scope) | providerBits == 256 | composer.g(language)))
                    | idBits == 131072 | seasonBits == 8388608 | episodeBits == 67108864 | composer.g(strings);
            Object searchHandler = composer.Q();
            if (searchHandlerChanged || searchHandler == empty) {
                // The arguments follow startSearch's parameter order exactly.
                searchHandler = new SearchClickHandler(requestProvider, scope, query, status, message, results, language, strings, searchGeneration, season, episode,
                        requestedTitle, mediaType, mediaId);
                composer.n0(searchHandler);
            }
            // The flags are 0, so showSearchSection works out its own flags for each parameter.
            showSearchSection(queryText, selectedLanguage, onQueryChange, onLanguageSelected, (Task) searchHandler, composer, 0);
            // The body is chosen by ordinal rather than by constant. Reordering SearchStatus would
            // change which view each value shows.
            int ordinal = ((SearchStatus) status.getValue()).ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        composer.c0(1309490949);
                        List resultList = (List) results.getValue();
                        String currentMessage = (String) message.getValue();
                        // Rebuilt when the provider, either callback, strings or the status,
                        // message or scope holders change. results is not captured by
                        // DownloadClickHandler.
                        boolean downloadHandlerChanged = providerBits == 256 | (composer.g(status) | composer.g(message) | composer.i(scope)) | (dirty & 0x70000000) == 536870912
                                | (dirty1 & 0xe) == 4 | composer.g(strings);
                        Object downloadHandler = composer.Q();
                        if (downloadHandlerChanged || downloadHandler == empty) {
                            DownloadClickHandler handler = new DownloadClickHandler(scope, status, message, requestProvider, onSubtitleSelected, onDismiss, strings);
                            composer.n0(handler);
                            downloadHandler = handler;
                        }
                        // The current status message is passed along with the list, so the list
                        // can show it next to the results.
                        showSubtitleList(resultList, currentMessage, (o62) downloadHandler, composer, 0);
                        composer.q(false);
                    } else if (ordinal == 3) {
                        composer.c0(1309485150);
                        // The text comes from the string table under subtitleSearchNoResults, with
                        // a built-in fallback.
                        centeredMessage(strings.get("subtitleSearchNoResults", "\u672a\u627e\u5230\u5339\u914d\u7684\u5b57\u5e55"), composer, 0);
                        composer.q(false);
                    } else if (ordinal == 4) {
                        composer.c0(1309481867);
                        String failure = (String) message.getValue();
                        // A message stored in state wins. Only a null message falls back to
                        // subtitleSearchFailed.
                        centeredMessage(failure == null ? strings.get("subtitleSearchFailed", "\u5b57\u5e55\u641c\u7d22\u5931\u8d25") : failure,
                                composer, 0);
                        composer.q(false);
                    } else {
                        // An ordinal above 5 closes an empty group, calls ed0.a() and returns
                        // before the q(true) below.
                        if (ordinal != 5) {
                            composer.c0(1309477536);
                            composer.q(false);
                            ed0.a();
                            return;
                        }
                        // Ordinal 5 and ordinal 1 share the group key and both show
                        // loadingIndicator.
                        composer.c0(1309479935);
                        loadingIndicator(0, composer);
                        composer.q(false);
                    }
                } else {
                    composer.c0(1309479935);
                    loadingIndicator(0, composer);
                    composer.q(false);
                }
            } else {
                // Ordinal 0 shows the prompt text from the string table under
                // subtitleSearchPrompt.
                composer.c0(1309487995);
                centeredMessage(strings.get("subtitleSearchPrompt",
                        "\u6309\u5a92\u4f53 ID \u641c\u7d22\u5b57\u5e55\uff0c\u4e5f\u53ef\u8f93\u5165\u5173\u952e\u8bcd\u8865\u5145\u641c\u7d22"),
                        composer, 0);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.W();
        }
        d05 restartScope = composer.u();
        if (restartScope != null) {
            // The restart carries every argument except the fixed "", which is added again on each
            // call.
            restartScope.d = new SearchScreenRestart(visible, session, requestProvider, requestedTitle, mediaId, mediaType, season, episode, onSubtitleSelected, onDismiss, changed);
        }
    }

    /**
     * Called with the state holders that showSearchScreen remembered. It changes only those
     * holders and returns right after the task is handed over.
     */
    public static final void startSearch(SubtitleSearchRequestProvider requestProvider, gv0 scope, MutableState query, MutableState status, MutableState message, MutableState results,
            MutableState language, StringResources strings, f74 searchGeneration, Integer season, Integer episode, String requestedTitle, String mediaType,
            String mediaId) {
        // The query passes through cy5.Y and toString, the same steps posterThumbnail takes before
        // its length check, and is captured once here for the task.
        String trimmedQuery = cy5.Y((String) query.getValue()).toString();
        // each search gets a new generation number so that stale responses can be told apart
        int generation = searchGeneration.h() + 1;
        searchGeneration.i(generation);
        // These resets happen before the task goes to qp3.L, so results and a message from an
        // earlier search are cleared at once.
        status.setValue(SearchStatus.SEARCHING);
        message.setValue(null);
        results.setValue(EmptyList.INSTANCE);
        // The task receives both the generation number and the searchGeneration holder, along with
        // the language state and the result, status and message holders it can write.
        qp3.L(scope, null, null, new SubtitleSearchTask(generation, requestProvider, trimmedQuery, requestedTitle, mediaType, mediaId, season, episode, language,
                searchGeneration, results, status, strings, message, null), 3);
    }
}
