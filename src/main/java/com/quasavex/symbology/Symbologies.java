/*
 * Stores barcode decoding options for each symbology in Preferences and mirrors each one into
 * BarcodeDecoder as an integer setting addressed by a numeric id. Each nested class covers one
 * symbology. Most setters write a preference key and then push the same value to the decoder.
 * Getters read the key back with their own default, apply re-sends the stored values, and reset or
 * disable rewrites them through the setters. The classes keep no state that their methods read, so
 * every instance shares whatever Preferences holds for the given Context. Checksum enums travel as
 * ordinals and polarity enums as -1, 0 or 1, so the enum declarations at the end fix the numbers
 * that are stored and sent.
 */
package com.quasavex.symbology;

import android.content.Context;
import android.util.Log;
import com.quasavex.decoder.BarcodeDecoder;
import com.quasavex.util.Preferences;

/**
 * Container for the nested symbology types and enums. Its only shared state is the static
 * defaultChecksum; everything else lives in Preferences or in the decoder.
 */
public final class Symbologies {

    /**
     * Read only by the checksum field initializers of HongKong2Of5Symbology, Iata2Of5Symbology,
     * Matrix2Of5Symbology, Nec2Of5Symbology and Straight2Of5Symbology, which run when an instance
     * is constructed. Changing it therefore affects only instances created afterwards. None of the
     * get, set, apply or reset methods read it, so it has no effect on stored or sent values.
     */
    public static ChecksumMode defaultChecksum = ChecksumMode.Checksum_Disabled;
    /**
     * Single on/off option for Australia Post: stored under one preference key and sent to decoder
     * id 157.
     */
    public static class AustraliaPostSymbology {
        public boolean enabled = false;

        /**
         * Writes 1 or 0 to storage first, then sends the same number to id 157. If the decoder
         * call throws, the preference has already changed, and a later apply would resend it.
         */
        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_AustraliaPost_Enable",enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(157, enable ? 1 : 0);
        }

        /**
         * A missing key reads as 0, so a fresh install reports disabled. Only an exact stored 1
         * counts as enabled; a stored 2 reads as false.
         */
        public boolean getEnabled(Context context)
        {
            return  Preferences.getInt(context, "CDSDK_SYM_AustraliaPost_Enable", 0) == 1;
        }

        /**
         * Goes through setEnabled, so the change is both persisted and pushed to the decoder.
         */
        public void disable(Context context)
        {
            setEnabled(context, false);
        }
        /**
         * Re-sends the stored flag to id 157, the same id setEnabled uses, so after this call the
         * decoder matches storage even if the decoder had been reset or configured elsewhere.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(157, getEnabled(context));
        }
    }

    /**
     * Aztec has three options, each under its own preference key: enable (id 103), mirror decoding
     * (id 219) and polarity (id 211, encoded as -1, 0 or 1).
     */
    public static class AztecSymbology
    {
        public AztecPolarity polarity = AztecPolarity.AztecPropertiesPolarity_Either;
        public boolean enabled = true;
        public boolean mirrorDecoding = false;

        /**
         * Encodes polarity as -1 for light-on-dark, 0 for either and 1 for dark-on-light. These
         * numbers, not the ordinals, are what gets stored and sent: DarkOnLight is ordinal 0 but
         * encodes to 1. A null argument makes the enum switch throw NullPointerException before
         * anything is written.
         */
        private int polarityToInt(AztecPolarity value)
        {
            switch (value)
            {
                case AztecPropertiesPolarity_LightOnDark:
                    return -1;
                case AztecPropertiesPolarity_Either:
                    return 0;
                case AztecPropertiesPolarity_DarkOnLight:
                    return 1;
                default:
                    return 0;
            }
        }

        /**
         * Inverse of polarityToInt: stored -1, 0 and 1 decode to the three polarities. A missing
         * key, or any other number such as 5, yields Either.
         */
        public AztecPolarity getPolarity(Context context)
        {
            int value = Preferences.getInt(context, "CDSDK_SYM_Aztec_Polarity", 0);
            switch (value)
            {
                case -1:
                    return AztecPolarity.AztecPropertiesPolarity_LightOnDark;
                case 0:
                    return AztecPolarity.AztecPropertiesPolarity_Either;
                case 1:
                    return AztecPolarity.AztecPropertiesPolarity_DarkOnLight;
                default:
                    return AztecPolarity.AztecPropertiesPolarity_Either;
            }
        }

        /**
         * The same mapping feeds both storage and decoder, so they receive the same number. For
         * example, DarkOnLight stores 1 and sends 1.
         */
        public void setPolarity(Context context, AztecPolarity polarity)
        {
            Preferences.putInt(context, "CDSDK_SYM_Aztec_Polarity", polarityToInt(polarity));
            BarcodeDecoder.setCrdInt(211, polarityToInt(polarity));

        }

        /**
         * Mirror decoding is persisted as 1 or 0 and pushed to id 219 immediately.
         */
        public void setMirrorDecoding(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_Aztec_MirrorDecoding", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(219, enable ? 1 : 0);
        }

        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_Aztec_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(103, enable ? 1 : 0);
        }

        /**
         * Defaults to false when the key is absent, which differs from what reset writes.
         */
        public boolean getMirrorDecoding(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_Aztec_MirrorDecoding", 0) == 1;
        }

        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_Aztec_Enable", 0) == 1;
        }

        /**
         * Pushes all three Aztec settings from storage. Polarity round-trips through getPolarity
         * and polarityToInt, so an out-of-range stored number such as 7 is sent as 0 rather than
         * passed through.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(103,  getEnabled(context));
            BarcodeDecoder.setCrdBoolean(219,  getMirrorDecoding(context));
            BarcodeDecoder.setCrdInt(211, polarityToInt(getPolarity(context)));
        }

        /**
         * Writes through the setters, so storage and decoder change together. Afterwards
         * getMirrorDecoding returns true, whereas a key that was never written reads as false.
         */
        public void reset(Context context)
        {
            setEnabled(context, true);
            setMirrorDecoding(context, true);
            setPolarity(context, AztecPolarity.AztecPropertiesPolarity_Either);
        }
    }

    /**
     * BC412 options: enable (id 165) and reverse decoding (id 271), each persisted as 1 or 0.
     */
    public static class Bc412Symbology
    {
        public boolean enabled = false;
        public boolean reverseDecoding = false;

        public void setEnabled(Context context, boolean enable)
        {
            // Always stored and sent as disabled, whatever the argument.
            Preferences.putInt(context, "CDSDK_SYM_BC412_Enable",0);
            BarcodeDecoder.setCrdInt(165, 0);
        }

        /**
         * True only when the stored value is exactly 1. A missing key reads as 0.
         */
        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_BC412_Enable", 0) == 1;
        }

        /**
         * Reverse decoding is stored and pushed to id 271 in one call.
         */
        public void setReverseDecoding(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_BC412_ReverseDecoding", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(271, enable ? 1 : 0);
        }

        public boolean getReverseDecoding(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_BC412_ReverseDecoding", 0) == 1;
        }
        /**
         * Both options go through their setters, so the stored keys and the decoder are cleared
         * together.
         */
        public void reset(Context context) {
            setEnabled(context, false);
            setReverseDecoding(context, false);
        }
        /**
         * Reads both stored flags and re-sends them to the ids the setters use.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(165, getEnabled(context));
            BarcodeDecoder.setCrdBoolean(271, getReverseDecoding(context));
        }
    }

    /**
     * Single on/off option for Canada Post, persisted under one key and sent to decoder id 164.
     */
    public static class CanadaPostSymbology
    {
        public boolean enabled = false;

        /**
         * Stores 1 or 0, then pushes the same number to id 164.
         */
        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_CanadaPost_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(164, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            // A missing key reads as 0, so Canada Post is off until something writes 1.
            return Preferences.getInt(context, "CDSDK_SYM_CanadaPost_Enable", 0) == 1;
        }

        public void disable(Context context)
        {
            setEnabled(context, false);
        }

        /**
         * Brings id 164 back in line with the stored flag.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(164, getEnabled(context));
        }
    }

    /**
     * Code 11 options: enable (id 140), strip checksum (id 249) and checksum mode (id 239). The
     * mode travels as its Code11Checksum ordinal.
     */
    public static class Code11Symbology
    {
        public Code11Checksum checksum = Code11Checksum.Code11PropertiesChecksum_Disabled;
        public boolean enabled = false;
        public boolean stripChecksum = false;

        /**
         * Maps stored 0, 1 and 2 to the Code11Checksum constants in declaration order. A missing
         * key, or another number such as 7, gives Disabled because default shares the case 0
         * branch.
         */
        public Code11Checksum getChecksum(Context context)
        {
            int value = Preferences.getInt(context, "CDSDK_SYM_Code11_Checksum", 0);
            switch (value)
            {
                case 0:
                default:
                    return Code11Checksum.Code11PropertiesChecksum_Disabled;
                case 1:
                    return Code11Checksum.Code11PropertiesChecksum_Enabled1Digit;
                case 2:
                    return Code11Checksum.Code11PropertiesChecksum_Enabled2Digit;
            }
        }

        /**
         * Both storage and decoder receive ordinal(), so Enabled2Digit becomes 2. Reordering the
         * enum constants would change what is written and how old stored numbers decode. A null
         * checksum throws NullPointerException before either write happens.
         */
        public void setChecksum(Context context, Code11Checksum checksum)
        {
            Preferences.putInt(context, "CDSDK_SYM_Code11_Checksum", checksum.ordinal());
            BarcodeDecoder.setCrdInt(239, checksum.ordinal());
        }

        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_Code11_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(140, enable ? 1 : 0);
        }

        /**
         * Strip checksum is sent as given: on stores and sends 1.
         */
        public void setStripChecksum(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_Code11_StripChecksum", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(249, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_Code11_Enable", 0) == 1;
        }

        public boolean getStripChecksum(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_Code11_StripChecksum", 0) == 1;
        }

        /**
         * The checksum passes through getChecksum and then ordinal, so an unknown stored number is
         * normalised to 0 before it reaches id 239.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(140, getEnabled(context));
            BarcodeDecoder.setCrdBoolean(249, getStripChecksum(context));
            BarcodeDecoder.setCrdInt(239, getChecksum(context).ordinal());
        }

        /**
         * Returns all three options to off or Disabled through the setters, which also updates the
         * decoder.
         */
        public void reset(Context context)
        {
            setEnabled(context, false);
            setStripChecksum(context, false);
            setChecksum(context, Code11Checksum.Code11PropertiesChecksum_Disabled);
        }
    }

    /**
     * Code 128 options: enable (id 110) and minimum length (id 502).
     */
    public static class Code128Symbology
    {
        public int minimumLength = 1;
        public boolean enabled = false;

        /**
         * The length is stored and sent unchanged, with no range check. Zero or negative values
         * reach storage and the decoder as given.
         */
        public void setMinimumLength(Context context, int length)
        {
            Preferences.putInt(context, "CDSDK_SYM_Code128_MinimumLength", length);
            BarcodeDecoder.setCrdInt(502, length);
        }

        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_Code128_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(110, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            return  Preferences.getInt(context, "CDSDK_SYM_Code128_Enable", 0) == 1;
        }

        /**
         * Defaults to 1 when nothing is stored, matching the value reset writes.
         */
        public int getMinimumLength(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_Code128_MinimumLength", 1);
        }

        /**
         * Re-sends the stored flag and the stored length. A length written directly into storage
         * would be sent without any check.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(110, getEnabled(context));
            BarcodeDecoder.setCrdInt(502, getMinimumLength(context));
        }

        /**
         * Turns Code 128 on, whereas a missing enable key reads as off, and sets the minimum
         * length to 1.
         */
        public void reset(Context context)
        {
            setEnabled(context, true);
            setMinimumLength(context, 1);
        }
    }

    /**
     * Single on/off option for Code 32, persisted under one key and sent to decoder id 141.
     */
    public static class Code32Symbology
    {
        public boolean enabled = false;

        /**
         * Stores 1 or 0 and then pushes the same number to id 141.
         */
        public void setEnabled(Context context,boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_Code32_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(141, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            // Only an exact stored 1 counts as enabled.
            return Preferences.getInt(context, "CDSDK_SYM_Code32_Enable", 0) == 1;
        }

        public void disable(Context context)
        {
            setEnabled(context, false);
        }
        /**
         * Resends the stored Code 32 flag to id 141.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(141, getEnabled(context));
        }
    }

    /**
     * Code 39 options: enable (111), full ASCII (203), strip start/stop (261, sent inverted),
     * minimum length (500) and checksum mode (200, sent as its ordinal).
     */
    public static class Code39Symbology
    {
        public Code39Checksum checksum = Code39Checksum.Code39PropertiesChecksum_Disabled;
        public boolean fullAscii = false;
        public boolean stripStartStopChar = true;
        public boolean enabled = false;
        public int minimumLength = 1;

        /**
         * Stored 0, 1 and 2 map to Disabled, Enabled and EnabledStripCheckCharacter. Any other
         * number falls to Disabled.
         */
        public Code39Checksum getChecksum(Context context)
        {
            int value = Preferences.getInt(context, "CDSDK_SYM_Code39_Checksum", 0);
            switch (value)
            {
                case 0:
                default:
                    return Code39Checksum.Code39PropertiesChecksum_Disabled;
                case 1:
                    return Code39Checksum.Code39PropertiesChecksum_Enabled;
                case 2:
                    return Code39Checksum.Code39PropertiesChecksum_EnabledStripCheckCharacter;
            }
        }

        /**
         * Minimum length goes to id 500 exactly as given, with no clamping.
         */
        public void setMinimumLength(Context context, int length)
        {
            Preferences.putInt(context, "CDSDK_SYM_Code39_MinimumLength", length);
            BarcodeDecoder.setCrdInt(500, length);
        }

        /**
         * Stores and sends the ordinal: EnabledStripCheckCharacter is written as 2 in both places.
         * A null argument throws before anything is stored.
         */
        public void setChecksum(Context context, Code39Checksum checksum)
        {
            Preferences.putInt(context, "CDSDK_SYM_Code39_Checksum", checksum.ordinal());
            BarcodeDecoder.setCrdInt(200, checksum.ordinal());
        }

        /**
         * Full ASCII is stored as 1 or 0 and pushed to id 203.
         */
        public void setFullAscii(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_Code39_FullASCII", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(203, enable ? 1 : 0);
        }

        /**
         * Storage keeps the option as given, but id 261 receives its inverse. Strip on stores 1
         * and sends 0; strip off stores 0 and sends 1. apply repeats the same inversion, so both
         * paths send the same number.
         */
        public void setStripStartStopChar(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_Code39_StripStartStopChar", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(261, !enable ? 1 : 0);
        }

        public boolean getFullAscii(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_Code39_FullASCII", 0) == 1;
        }

        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_Code39_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(111, enable ? 1 : 0);
        }

        /**
         * Default 1, so with no stored key stripping is treated as on, and apply then sends 0 to
         * id 261.
         */
        public boolean getStripStartStopChar(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_Code39_StripStartStopChar", 1) == 1;
        }

        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_Code39_Enable", 0) == 1;
        }

        /**
         * Defaults to 1 when no minimum length is stored.
         */
        public int getMinimumLength(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_Code39_MinimumLength", 1);
        }

        /**
         * Pushes all five Code 39 settings. The strip flag is inverted here exactly as in its
         * setter, and the checksum passes through getChecksum so unknown stored numbers become 0.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(111, getEnabled(context));
            BarcodeDecoder.setCrdBoolean(203, getFullAscii(context));
            BarcodeDecoder.setCrdInt(261, !getStripStartStopChar(context) ? 1 : 0);
            BarcodeDecoder.setCrdInt(500, getMinimumLength(context));
            BarcodeDecoder.setCrdInt(200, getChecksum(context).ordinal());
        }

        /**
         * Enables Code 39 and restores length 1, full ASCII off, stripping on and checksum
         * Disabled. Each write goes through a setter, so the decoder is updated too.
         */
        public void reset(Context context)
        {
            setEnabled(context, true);
            setMinimumLength(context, 1);
            setFullAscii(context, false);
            setStripStartStopChar(context, true);
            setChecksum(context, Code39Checksum.Code39PropertiesChecksum_Disabled);
        }
    }

    /**
     * Single on/off option for Code 49, persisted under one key and sent to decoder id 149.
     */
    public static class Code49Symbology
    {
        public boolean enabled = false;

        /**
         * Writes 1 or 0, then sends it to id 149.
         */
        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_Code49_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(149, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            // False for a missing key or any value other than 1.
            return Preferences.getInt(context, "CDSDK_SYM_Code49_Enable", 0) == 1;
        }

        public void disable(Context context)
        {
            setEnabled(context, false);
        }

        /**
         * Re-sends the stored Code 49 flag.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(149, getEnabled(context));
        }
    }

    /**
     * Code 93 options: enable (id 112) and minimum length (id 503).
     */
    public static class Code93Symbology
    {
        public boolean enabled = false;
        public int minimumLength = 1;

        /**
         * Stored and sent as given; no range is enforced here.
         */
        public void setMinimumLength(Context context, int length)
        {
            Preferences.putInt(context, "CDSDK_SYM_Code93_MinimumLength", length);
            BarcodeDecoder.setCrdInt(503, length);
        }

        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_Code93_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(112, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_Code93_Enable", 0) == 1;
        }

        /**
         * Defaults to 1 when the key is absent.
         */
        public int getMinimumLength(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_Code93_MinimumLength", 1);
        }

        /**
         * Re-sends both stored values to ids 112 and 503.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(112, getEnabled(context));
            BarcodeDecoder.setCrdInt(503, getMinimumLength(context));
        }

        /**
         * Enables Code 93 and sets length 1 through the setters.
         */
        public void reset(Context context)
        {
            setEnabled(context, true);
            setMinimumLength(context, 1);
        }
    }

    /**
     * Codabar options: enable (114), strip start/stop (260), minimum length (501) and checksum
     * mode (202, sent as its ordinal).
     */
    public static class CodabarSymbology
    {
        public CodabarChecksum checksum = CodabarChecksum.CodabarPropertiesChecksum_Disabled;
        public boolean enabled = false;
        public boolean stripStartStopChar = false;
        public int minimumLength = 4;

        /**
         * The key is spelled "CDSDK_SYM_Codabar_MinimunLength", and getMinimumLength reads that
         * same spelling. Changing it in only one place would hide previously stored lengths.
         */
        public void setMinimumLength(Context context, int length)
        {
            Preferences.putInt(context, "CDSDK_SYM_Codabar_MinimunLength", length);
            BarcodeDecoder.setCrdInt(501, length);
        }

        /**
         * Both writes use ordinal(): Enabled is stored and sent as 1.
         */
        public void setChecksum(Context context, CodabarChecksum checksum)
        {
            Preferences.putInt(context, "CDSDK_SYM_Codabar_Checksum", checksum.ordinal());
            BarcodeDecoder.setCrdInt(202, checksum.ordinal());
        }

        /**
         * Unlike Code 39, the strip flag is sent as given: on stores 1 and sends 1 to id 260.
         */
        public void setStripStartStopChar(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_Codabar_StripStartStopChar", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(260, enable ? 1 : 0);
        }

        public boolean getStripStartStopChar(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_Codabar_StripStartStopChar", 0) == 1;
        }

        /**
         * Stored 0, 1 and 2 decode in CodabarChecksum declaration order. Anything else, including
         * a missing key, gives Disabled.
         */
        public CodabarChecksum getChecksum(Context context)
        {
            int value = Preferences.getInt(context, "CDSDK_SYM_Codabar_Checksum", 0);
            switch (value)
            {
                case 0:
                default:
                    return CodabarChecksum.CodabarPropertiesChecksum_Disabled;
                case 1:
                    return CodabarChecksum.CodabarPropertiesChecksum_Enabled;
                case 2:
                    return CodabarChecksum.CodabarPropertiesChecksum_EnabledStripCheckCharacter;
            }
        }

        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_Codabar_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(114, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_Codabar_Enable", 0) == 1;
        }

        /**
         * Defaults to 4 when nothing is stored, the same value reset writes.
         */
        public int getMinimumLength(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_Codabar_MinimunLength", 4);
        }

        /**
         * Pushes all four stored Codabar settings. The checksum is normalised through getChecksum
         * before its ordinal is sent.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(114, getEnabled(context));
            BarcodeDecoder.setCrdBoolean(260, getStripStartStopChar(context));
            BarcodeDecoder.setCrdInt(501, getMinimumLength(context));
            BarcodeDecoder.setCrdInt(202, getChecksum(context).ordinal());
        }

        /**
         * Enables Codabar with minimum length 4, no stripping and checksum Disabled, each through
         * its setter.
         */
        public void reset(Context context)
        {
            setEnabled(context, true);
            setMinimumLength(context, 4);
            setStripStartStopChar(context, false);
            setChecksum(context, CodabarChecksum.CodabarPropertiesChecksum_Disabled);
        }
    }

    /**
     * Three composite component flags, sent to ids 107, 108 and 109. Nothing in this class
     * re-sends the stored values, so the decoder learns of them only when a setter runs.
     */
    public static class CompositeCodeSymbology
    {
        public boolean componentAEnabled = false;
        public boolean componentBEnabled = false;
        public boolean componentCEnabled = false;
        public boolean reserved1 = false;

        /**
         * Component A is stored as 1 or 0 and pushed to id 107 in the same call.
         */
        public void setComponentAEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_CompositeCode_ComponentAEnable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(107, enable ? 1 : 0);
        }

        /**
         * A missing key reads as 0, so component A starts off.
         */
        public boolean getComponentAEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_CompositeCode_ComponentAEnable", 0) == 1;
        }

        /**
         * Component B is stored and pushed to id 108.
         */
        public void setComponentBEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_CompositeCode_ComponentBEnable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(108, enable ? 1 : 0);
        }

        public boolean getComponentBEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_CompositeCode_ComponentBEnable", 0) == 1;
        }

        /**
         * Component C is stored and pushed to id 109.
         */
        public void setComponentCEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_CompositeCode_ComponentCEnable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(109, enable ? 1 : 0);
        }

        public boolean getComponentCEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_CompositeCode_ComponentCEnable", 0) == 1;
        }
    }

    /**
     * Single on/off option for CodaBlock, persisted under one key and sent to decoder id 151.
     */
    public static class CodaBlockSymbology
    {
        public boolean enabled = false;

        /**
         * Stores 1 or 0 and pushes the same number to id 151.
         */
        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_CodaBlock_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(151, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            // True only for an exact stored 1.
            return Preferences.getInt(context, "CDSDK_SYM_CodaBlock_Enable", 0) == 1;
        }

        public void disable(Context context)
        {
            setEnabled(context, false);
        }

        /**
         * Re-sends the stored CodaBlock flag to id 151.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(151, getEnabled(context));
        }
    }

    /**
     * Data Matrix options: enable (101), mirror decoding (217), rectangular decoding (225) and
     * polarity (209, encoded as -1, 0 or 1).
     */
    public static class DataMatrixSymbology
    {
        public DataMatrixPolarity polarity = DataMatrixPolarity.DataMatrixPropertiesPolarity_Either;
        public boolean enabled = true;
        public boolean rectDecoding = false;
        public boolean mirrorDecoding = false;

        /**
         * Same -1, 0, 1 encoding as the other polarity helpers. It differs from the enum ordinals,
         * where DarkOnLight is 0. Null throws from the switch.
         */
        private int polarityToInt(DataMatrixPolarity value)
        {
            switch (value)
            {
                case DataMatrixPropertiesPolarity_LightOnDark:
                    return -1;
                case DataMatrixPropertiesPolarity_Either:
                    return 0;
                case DataMatrixPropertiesPolarity_DarkOnLight:
                    return 1;
                default:
                    return 0;
            }
        }

        /**
         * Stored 1 gives DarkOnLight and -1 gives LightOnDark. A missing key or any other number,
         * such as 3, gives Either.
         */
        public DataMatrixPolarity getPolarity(Context context)
        {
            int polarity = Preferences.getInt(context,"CDSDK_SYM_DataMatrix_Polarity", 0);
            switch (polarity)
            {
                case 0:
                default:
                    return DataMatrixPolarity.DataMatrixPropertiesPolarity_Either;
                case 1:
                    return DataMatrixPolarity.DataMatrixPropertiesPolarity_DarkOnLight;
                case -1:
                    return DataMatrixPolarity.DataMatrixPropertiesPolarity_LightOnDark;
            }
        }

        /**
         * Encodes once for storage and once for id 209 with the same mapping. For example,
         * LightOnDark writes -1 to both.
         */
        public void setPolarity(Context context, DataMatrixPolarity polarity)
        {
            Preferences.putInt(context, "CDSDK_SYM_DataMatrix_Polarity", polarityToInt(polarity));
            BarcodeDecoder.setCrdInt(209, polarityToInt(polarity));
        }

        /**
         * Mirror decoding uses the key "CDSDK_SYM_DataMatrix_Mirror", the same key
         * getMirrorDecoding reads.
         */
        public void setMirrorDecoding(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_DataMatrix_Mirror",enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(217, enable ? 1: 0);
        }

        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_DataMatrix_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(101, enable ? 1 : 0);
        }
        
        public boolean getMirrorDecoding(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_DataMatrix_Mirror", 0) == 1;
        }

        /**
         * Rectangular decoding is stored as 1 or 0 and pushed to id 225.
         */
        public void setRectDecoding(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_DataMatrix_RectDecoding", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(225, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
           return Preferences.getInt(context, "CDSDK_SYM_DataMatrix_Enable", 0) == 1;
        }

        /**
         * A missing key reads as off, while reset writes on.
         */
        public boolean getRectDecoding(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_DataMatrix_RectDecoding", 0) == 1;
        }

        /**
         * Pushes the four stored Data Matrix settings. Polarity passes through getPolarity, so an
         * unknown stored number is sent as 0.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(101, getEnabled(context));
            BarcodeDecoder.setCrdBoolean(217, getMirrorDecoding(context));
            BarcodeDecoder.setCrdBoolean(225, getRectDecoding(context));
            BarcodeDecoder.setCrdInt(209, polarityToInt(getPolarity(context)));
        }

        /**
         * Enables Data Matrix with mirror and rectangular decoding both turned on and polarity
         * Either. Both flags then read true, unlike keys that were never written.
         */
        public void reset(Context context)
        {
            setEnabled(context, true);
            setMirrorDecoding(context, true);
            setRectDecoding(context, true);
            setPolarity(context, DataMatrixPolarity.DataMatrixPropertiesPolarity_Either);
        }
    }

    /**
     * DotCode options: enable (133), mirror decoding (223) and polarity (215, encoded as -1, 0 or
     * 1).
     */
    public static class DotCodeSymbology
    {
        /**
         * Encodes LightOnDark, Either and DarkOnLight as -1, 0 and 1, independent of ordinal
         * order.
         */
        private int polarityToInt(DotCodePolarity value)
        {
            switch (value)
            {
                case DotCodePropertiesPolarity_LightOnDark:
                    return -1;
                case DotCodePropertiesPolarity_Either:
                    return 0;
                case DotCodePropertiesPolarity_DarkOnLight:
                    return 1;
                default:
                    return 0;
            }
        }

        /**
         * Stores and sends the encoded number. A null polarity throws before either write.
         */
        public void setPolarity(Context context, DotCodePolarity polarity)
        {
            Preferences.putInt(context, "CDSDK_SYM_DotCode_Polarity", polarityToInt(polarity));
            BarcodeDecoder.setCrdInt(215, polarityToInt(polarity));
        }

        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_DotCode_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(133, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            // A missing key reads as off, which matches reset.
            return Preferences.getInt(context, "CDSDK_SYM_DotCode_Enable", 0) == 1;
        }

        /**
         * Mirror decoding is persisted and pushed to id 223 together.
         */
        public void setMirrorDecoding(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_DotCode_MirrorDecoding",enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(223, enable ? 1 : 0);
        }

        public boolean getMirrorDecoding(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_DotCode_MirrorDecoding", 0) == 1;
        }

        /**
         * The default label sits before case 0 but falls through to the same return, so any
         * unknown stored number gives Either.
         */
        public DotCodePolarity getPolarity(Context context)
        {
            int polarity = Preferences.getInt(context, "CDSDK_SYM_DotCode_Polarity", 0);
            switch (polarity)
            {
                default:
                case 0:
                    return DotCodePolarity.DotCodePropertiesPolarity_Either;
                case 1:
                    return DotCodePolarity.DotCodePropertiesPolarity_DarkOnLight;
                case -1:
                    return DotCodePolarity.DotCodePropertiesPolarity_LightOnDark;
            }
        }

        /**
         * Re-sends enable, mirror and polarity from storage. Polarity is normalised through
         * getPolarity first.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(133, getEnabled(context));
            BarcodeDecoder.setCrdBoolean(223, getMirrorDecoding(context));
            BarcodeDecoder.setCrdInt(215, polarityToInt(getPolarity(context)));
        }

        /**
         * Turns DotCode off, mirror decoding on and polarity to Either, all through the setters.
         */
        public void reset(Context context)
        {
            setEnabled(context, false);
            setMirrorDecoding(context, true);
            setPolarity(context, DotCodePolarity.DotCodePropertiesPolarity_Either);
        }
    }

    /**
     * Single on/off option for Dutch Post, persisted under one key and sent to decoder id 158.
     */
    public static class DutchPostSymbology
    {
        public boolean enabled = false;

        /**
         * Stores 1 or 0 and pushes it to id 158.
         */
        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_DutchPost_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(158, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            // Only an exact stored 1 means enabled.
            return Preferences.getInt(context, "CDSDK_SYM_DutchPost_Enable", 0) == 1;
        }

        public void disable(Context context)
        {
            setEnabled(context, false);
        }

        /**
         * Re-sends the stored Dutch Post flag.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(158, getEnabled(context));
        }
    }

    /**
     * EAN-13 options, each a 1/0 flag with its own key and decoder id: enable 117, strip check
     * digit 258, 2-digit supplement 280, 5-digit supplement 284, supplement space 288 and
     * supplement required 292.
     */
    public static class Ean13Symbology
    {
        public boolean stripCheckDigit = false;
        public boolean enabled = false;
        public boolean supplement2Digit = false;
        public boolean supplement5Digit = false;
        public boolean supplementAddSpace = false;
        public boolean supplementRequired = false;

        /**
         * Strip check digit is stored and sent to id 258 in one call.
         */
        public void setStripCheckDigit(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_EAN13_StripCheckDigit", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(258, enable ? 1 : 0);
        }

        public boolean getStripCheckDigit(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_EAN13_StripCheckDigit", 0) == 1;
        }

        public void setEnabled(Context context,boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_EAN13_Enable", enable ?  1 : 0);
            BarcodeDecoder.setCrdInt(117, enable ?  1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_EAN13_Enable", 0) == 1;
        }

        /**
         * The 2-digit supplement flag goes to id 280.
         */
        public void setSupplement2Digit(Context context,boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_EAN13_Supplement2Digit", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(280, enable ? 1 : 0);
        }

        public boolean getSupplement2Digit(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_EAN13_Supplement2Digit", 0) == 1;
        }

        /**
         * The 5-digit supplement flag goes to id 284.
         */
        public void setSupplement5Digit(Context context,boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_EAN13_Supplement5Digit", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(284, enable ? 1 : 0);
        }

        public boolean getSupplement5Digit(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_EAN13_Supplement5Digit", 0) == 1;
        }

        /**
         * The supplement space flag goes to id 288.
         */
        public void setSupplementAddSpace(Context context,boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_EAN13_SupplementAddSpace", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(288, enable ? 1 : 0);
        }

        public boolean getSupplementAddSpace(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_EAN13_SupplementAddSpace", 0) == 1;
        }

        /**
         * The supplement-required flag goes to id 292.
         */
        public void setSupplementRequired(Context context,boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_EAN13_SupplementRequired", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(292, enable ? 1 : 0);
        }

        public boolean getSupplementRequired(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_EAN13_SupplementRequired", 0) == 1;
        }

        /**
         * Re-sends all six stored EAN-13 flags to the same ids their setters use.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(117, getEnabled(context));
            BarcodeDecoder.setCrdBoolean(258, getStripCheckDigit(context));
            BarcodeDecoder.setCrdBoolean(280, getSupplement2Digit(context));
            BarcodeDecoder.setCrdBoolean(284, getSupplement5Digit(context));
            BarcodeDecoder.setCrdBoolean(288, getSupplementAddSpace(context));
            BarcodeDecoder.setCrdBoolean(292, getSupplementRequired(context));
        }

        /**
         * Clears every EAN-13 flag, including enable, through the setters.
         */
        public void reset(Context context)
        {
            setEnabled(context, false);
            setStripCheckDigit(context, false);
            setSupplement2Digit(context, false);
            setSupplement5Digit(context, false);
            setSupplementAddSpace(context, false);
            setSupplementRequired(context, false);
        }
    }

    /**
     * EAN-8 options: enable 118, strip check digit 259, convert to EAN-13 251 and supplement flags
     * 281, 285, 289 and 293, each stored as 1 or 0.
     */
    public static class Ean8Symbology
    {
        public boolean convertToEan13 = false;
        public boolean stripCheckDigit = false;
        public boolean enabled = false;
        public boolean supplement2Digit = false;
        public boolean supplement5Digit = false;
        public boolean supplementAddSpace = false;
        public boolean supplementRequired = false;

        /**
         * Convert to EAN-13 is stored under its own key and pushed to id 251.
         */
        public void setConvertToEan13(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_EAN8_ConvertToEAN13", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(251, enable ? 1 : 0);
        }

        public boolean getConvertToEan13(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_EAN8_ConvertToEAN13", 0) == 1;
        }

        /**
         * Strip check digit goes to id 259.
         */
        public void setStripCheckDigit(Context context,boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_EAN8_StripCheckDigit", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(259, enable ? 1 : 0);
        }

        public boolean getStripCheckDigit(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_EAN8_StripCheckDigit", 0) == 1;
        }

        public void setEnabled(Context context,boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_EAN8_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(118, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_EAN8_Enable", 0) == 1;
        }

        /**
         * The EAN-8 2-digit supplement flag is sent to id 281, separate from the EAN-13 id 280.
         */
        public void setSupplement2Digit(Context context,boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_EAN8_Supplement2Digit", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(281, enable ? 1 : 0);
        }

        public boolean getSupplement2Digit(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_EAN8_Supplement2Digit", 0) == 1;
        }

        /**
         * The 5-digit supplement flag goes to id 285.
         */
        public void setSupplement5Digit(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_EAN8_Supplement5Digit", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(285, enable ? 1 : 0);
        }

        public boolean getSupplement5Digit(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_EAN8_Supplement5Digit", 0) == 1;
        }

        /**
         * The supplement space flag goes to id 289.
         */
        public void setSupplementAddSpace(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_EAN8_SupplementAddSpace", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(289, enable ? 1 : 0);
        }

        public boolean getSupplementAddSpace(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_EAN8_SupplementAddSpace", 0) == 1;
        }

        /**
         * The supplement-required flag goes to id 293.
         */
        public void setSupplementRequired(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_EAN8_SupplementRequired", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(293, enable ? 1 : 0);
        }

        public boolean getSupplementRequired(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_EAN8_SupplementRequired", 0) == 1;
        }

        /**
         * Re-sends all seven stored EAN-8 flags.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(118, getEnabled(context));
            BarcodeDecoder.setCrdBoolean(259, getStripCheckDigit(context));
            BarcodeDecoder.setCrdBoolean(251, getConvertToEan13(context));
            BarcodeDecoder.setCrdBoolean(281, getSupplement2Digit(context));
            BarcodeDecoder.setCrdBoolean(285, getSupplement5Digit(context));
            BarcodeDecoder.setCrdBoolean(289, getSupplementAddSpace(context));
            BarcodeDecoder.setCrdBoolean(293, getSupplementRequired(context));
        }

        /**
         * Writes false to every EAN-8 option through its setter, so storage and decoder both end
         * up cleared.
         */
        public void reset(Context context)
        {
            setEnabled(context,false);
            setStripCheckDigit(context,false);
            setConvertToEan13(context,false);
            setSupplement2Digit(context,false);
            setSupplement5Digit(context,false);
            setSupplementAddSpace(context,false);
            setSupplementRequired(context,false);
        }
    }

    /**
     * GS1 DataBar decoding modes, each stored as 1 or 0: omni-truncated 119, stacked 120, limited
     * 121, expanded 122 and expanded stacked 123. Nothing here re-sends stored values; each
     * reaches the decoder only when its setter runs.
     */
    public static class Gs1DataBar14Symbology
    {
        public boolean omniTruncatedDecoding = false;
        public boolean limitedDecoding = false;
        public boolean stackedDecoding = false;
        public boolean expandedDecoding = false;
        public boolean expandedStackDecoding = false;
        public boolean reserved1 = false;
        public boolean reserved2 = false;
        public boolean reserved3 = false;
        public boolean reserved4 = false;
        
        /**
         * Stores the omni-truncated flag and pushes it to id 119.
         */
        public void setOmniTruncatedDecoding(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_GS1DataBar14_OmniTruncatedDecoding", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(119, enable ? 1 : 0);
        }

        public boolean getOmniTruncatedDecoding(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_GS1DataBar14_OmniTruncatedDecoding", 0) == 1;
        }

        /**
         * Limited decoding uses id 121, even though it is declared before stacked decoding (id
         * 120).
         */
        public void setLimitedDecoding(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_GS1DataBar14_LimitedDecoding", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(121, enable ? 1 : 0);
        }

        public boolean getLimitedDecoding(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_GS1DataBar14_LimitedDecoding", 0) == 1;
        }

        /**
         * Stacked decoding is sent to id 120.
         */
        public void setStackedDecoding(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_GS1DataBar14_StackedDecoding", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(120, enable ? 1 : 0);
        }

        public boolean getStackedDecoding(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_GS1DataBar14_StackedDecoding", 0) == 1;
        }

        /**
         * Expanded decoding is sent to id 122.
         */
        public void setExpandedDecoding(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_GS1DataBar14_ExpandedDecoding", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(122, enable ? 1 : 0);
        }

        public boolean getExpandedDecoding(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_GS1DataBar14_ExpandedDecoding", 0) == 1;
        }

        /**
         * Expanded stacked decoding is sent to id 123.
         */
        public void setExpandedStackDecoding(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_GS1DataBar14_ExpandedStackDecoding", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(123, enable ? 1 : 0);
        }

        public boolean getExpandedStackDecoding(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_GS1DataBar14_ExpandedStackDecoding", 0) == 1;
        }
    }

    /**
     * GoCode options: enable (id 100) and polarity (id 212, encoded as -1, 0 or 1).
     */
    public static class GoCodeSymbology
    {
        public GoCodePolarity polarity = GoCodePolarity.GoCodePropertiesPolarity_Either;
        public boolean enabled = false;

        /**
         * Maps LightOnDark, Either and DarkOnLight to -1, 0 and 1. The enum ordinals are not used.
         */
        private int polarityToInt(GoCodePolarity value)
        {
            switch (value)
            {
                case GoCodePropertiesPolarity_LightOnDark:
                    return -1;
                case GoCodePropertiesPolarity_Either:
                    return 0;
                case GoCodePropertiesPolarity_DarkOnLight:
                    return 1;
                default:
                    return 0;
            }
        }

        /**
         * Encodes the polarity and writes the same number to storage and to id 212.
         */
        public void setPolarity(Context context, GoCodePolarity polarity)
        {
            Preferences.putInt(context, "CDSDK_SYM_GoCode_Polarity", polarityToInt(polarity));
            BarcodeDecoder.setCrdInt(212, polarityToInt(polarity));
        }

        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_GoCode_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(100, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_GoCode_Enable", 0) == 1;
        }

        /**
         * Stored -1 and 1 give the two fixed polarities. A missing key, 0 or any other number
         * gives Either.
         */
        public GoCodePolarity getPolarity(Context context)
        {
            int value = Preferences.getInt(context, "CDSDK_SYM_GoCode_Polarity", 0);
            switch (value)
            {
                case -1:
                    return GoCodePolarity.GoCodePropertiesPolarity_LightOnDark;
                case 0:
                default:
                    return GoCodePolarity.GoCodePropertiesPolarity_Either;
                case 1:
                    return GoCodePolarity.GoCodePropertiesPolarity_DarkOnLight;
            }
        }

        /**
         * Re-sends enable and the normalised polarity from storage.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(100, getEnabled(context));
            BarcodeDecoder.setCrdInt(212, polarityToInt(getPolarity(context)));
        }

        /**
         * Turns GoCode off and resets polarity to Either through the setters.
         */
        public void reset(Context context)
        {
            setEnabled(context,false);
            setPolarity(context, GoCodePolarity.GoCodePropertiesPolarity_Either);
        }
    }

    /**
     * Grid Matrix options: enable (130), mirror decoding (222) and polarity (214, encoded as -1, 0
     * or 1).
     */
    public static class GridMatrixSymbology
    {
        public GridMatrixPolarity polarity = GridMatrixPolarity.GridMatrixPropertiesPolarity_Either;
        public boolean enabled = true;
        public boolean mirrorDecoding = false;

        /**
         * Encodes LightOnDark, Either and DarkOnLight as -1, 0 and 1.
         */
        private int polarityToInt(GridMatrixPolarity value)
        {
            switch (value)
            {
                case GridMatrixPropertiesPolarity_LightOnDark:
                    return -1;
                case GridMatrixPropertiesPolarity_Either:
                    return 0;
                case GridMatrixPropertiesPolarity_DarkOnLight:
                    return 1;
                default:
                    return 0;
            }
        }

        /**
         * Decodes stored -1, 0 and 1. Unknown numbers and a missing key give Either.
         */
        public GridMatrixPolarity getPolarity(Context context)
        {
            int value = Preferences.getInt(context, "CDSDK_SYM_GridMatrix_Polarity", 0);
            switch (value)
            {
                case -1:
                    return GridMatrixPolarity.GridMatrixPropertiesPolarity_LightOnDark;
                case 0:
                    return GridMatrixPolarity.GridMatrixPropertiesPolarity_Either;
                case 1:
                    return GridMatrixPolarity.GridMatrixPropertiesPolarity_DarkOnLight;
                default:
                    return GridMatrixPolarity.GridMatrixPropertiesPolarity_Either;
            }
        }

        /**
         * Both writes carry the encoded number: DarkOnLight stores and sends 1.
         */
        public void setPolarity(Context context, GridMatrixPolarity polarity)
        {
            Preferences.putInt(context, "CDSDK_SYM_GridMatrix_Polarity", polarityToInt(polarity));
            BarcodeDecoder.setCrdInt(214, polarityToInt(polarity));
        }

        /**
         * Mirror decoding is stored and pushed to id 222.
         */
        public void setMirrorDecoding(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_GridMatrix_MirrorDecoding", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(222, enable ? 1 : 0);
        }

        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_GridMatrix_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(130, enable ? 1 : 0);
        }

        public boolean getMirrorDecoding(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_GridMatrix_MirrorDecoding", 0) == 1;
        }

        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_GridMatrix_Enable", 0) == 1;
        }

        /**
         * Re-sends the three stored Grid Matrix settings, normalising polarity first.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(130, getEnabled(context));
            BarcodeDecoder.setCrdBoolean(222, getMirrorDecoding(context));
            BarcodeDecoder.setCrdInt(214, polarityToInt(getPolarity(context)));
        }

        /**
         * Disables Grid Matrix but turns mirror decoding on and sets polarity to Either, all
         * through the setters.
         */
        public void reset(Context context)
        {
            setEnabled(context, false);
            setMirrorDecoding(context, true);
            setPolarity(context, GridMatrixPolarity.GridMatrixPropertiesPolarity_Either);
        }
    }

    /**
     * Single on/off option for Han Xin, persisted under one key and sent to decoder id 127.
     */
    public static class HanXinSymbology
    {
        public boolean enabled = false;

        /**
         * Stores 1 or 0 and pushes the same number to id 127.
         */
        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_HanXin_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(127, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            // A missing key reads as 0, so Han Xin starts off.
            return Preferences.getInt(context, "CDSDK_SYM_HanXin_Enable", 0) == 1;
        }

        public void disable(Context context)
        {
            setEnabled(context, false);
        }

        /**
         * Re-sends the stored Han Xin flag.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(127, getEnabled(context));
        }
    }

    /**
     * Hong Kong 2 of 5 options: enable (id 152) and checksum mode (id 518, sent as its
     * ChecksumMode ordinal).
     */
    public static class HongKong2Of5Symbology
    {
        public boolean enabled = false;
        /**
         * Copied from the static defaultChecksum when an instance is created.
         */
        public ChecksumMode checksum = defaultChecksum;

        /**
         * Stores and sends the ordinal: Checksum_Enabled writes 1 to both. A null argument throws
         * before either write.
         */
        public void setChecksum(Context context, ChecksumMode checksum)
        {
            Preferences.putInt(context, "CDSDK_SYM_HongKong2Of5_Checksum", checksum.ordinal());
            BarcodeDecoder.setCrdInt(518, checksum.ordinal());
        }

        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_HongKong2Of5_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(152, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_HongKong2Of5_Enable", 0) == 1;
        }

        /**
         * Stored 0, 1 and 2 follow ChecksumMode declaration order. Unknown numbers fall back to
         * Checksum_Disabled.
         */
        public ChecksumMode getChecksum(Context context)
        {
            int value = Preferences.getInt(context, "CDSDK_SYM_HongKong2Of5_Checksum", 0);
            switch (value)
            {
                case 0:
                default:
                    return ChecksumMode.Checksum_Disabled;
                case 1:
                    return ChecksumMode.Checksum_Enabled;
                case 2:
                    return ChecksumMode.Checksum_EnabledStripCheckCharacter;
            }
        }

        /**
         * Clears enable and sets the checksum to Disabled through the setters.
         */
        public void reset(Context context)
        {
            setEnabled(context, false);
            setChecksum(context, ChecksumMode.Checksum_Disabled);
        }

        /**
         * Re-sends the enable flag and the normalised checksum ordinal.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(152, getEnabled(context));
            BarcodeDecoder.setCrdInt(518, getChecksum(context).ordinal());
        }
    }

    /**
     * Interleaved 2 of 5 options: enable (113), checksum (201), reject partial decode (296), and a
     * length (204) that the decoder receives raised by one while the quiet-zone flag is set.
     */
    public static class Interleaved2Of5Symbology
    {
        public Interleaved2Of5Checksum checksum = Interleaved2Of5Checksum.Interleaved2of5PropertiesChecksum_Disabled;
        public boolean quietZone = false;
        public boolean rejectPartialDecode = false;
        public boolean enabled = false;
        public int lengthPlusQuietZone = 8;

        /**
         * Returns the stored even base length, not the value sent to the decoder. The default is
         * 8.
         */
        public int getLengthPlusQuietZone(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_Interleaved2Of5_LengthPlusQuietZone", 8);
        }

        /**
         * Even inputs are stored as given, and the decoder gets the value plus one when the quiet
         * zone is on. For example, 10 with the quiet zone on stores 10 and sends 11, and 10 with
         * it off sends 10. Odd inputs are replaced by 8.
         */
        public void setLengthPlusQuietZone(Context context, int value)
        {

            // Java's % keeps the sign of the dividend, so -2 counts as even and is stored, while
            // -3 gives -1 and takes the odd branch.
            if (value % 2 == 0)
            {
                Preferences.putInt(context, "CDSDK_SYM_Interleaved2Of5_LengthPlusQuietZone", value);
                // The increment happens after storing, so storage keeps the even base and only the
                // decoder sees base plus one.
                if (getQuietZone(context)) ++value;
            }
            else
            {
                // Any odd input, for example 9, becomes 8 in both storage and the decoder, and no
                // quiet-zone increment is applied on this path.
                value=8;
                Preferences.putInt(context, "CDSDK_SYM_Interleaved2Of5_LengthPlusQuietZone",  value);
            }

            // Sends the adjusted value: base, base plus one, or 8.
            BarcodeDecoder.setCrdInt(204, value);
        }

        /**
         * Stores and sends the Interleaved2Of5Checksum ordinal: EnabledStripCheckCharacter writes
         * 2.
         */
        public void setChecksum(Context context, Interleaved2Of5Checksum checksum)
        {
            Preferences.putInt(context, "CDSDK_SYM_Interleaved2Of5_Checksum", checksum.ordinal());
            BarcodeDecoder.setCrdInt(201, checksum.ordinal());
        }

        public void setQuietZone(Context context, boolean enable)
        {
            // Only stored; it takes effect through setLengthPlusQuietZone.
            Preferences.putInt(context, "CDSDK_SYM_Interleaved2Of5_QuietZone", enable ? 1 : 0);
        }

        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_Interleaved2Of5_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(113, enable ? 1 : 0);
        }

        /**
         * Read by setLengthPlusQuietZone at call time to decide whether to add one.
         */
        public boolean getQuietZone(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_Interleaved2Of5_QuietZone", 0) == 1;
        }

        /**
         * Stored 0, 1 and 2 decode in enum declaration order. Other numbers give Disabled.
         */
        public Interleaved2Of5Checksum getChecksum(Context context)
        {
            int value = Preferences.getInt(context, "CDSDK_SYM_Interleaved2Of5_Checksum", 0);

            switch (value)
            {
                case 0:
                default:
                    return Interleaved2Of5Checksum.Interleaved2of5PropertiesChecksum_Disabled;
                case 1:
                    return Interleaved2Of5Checksum.Interleaved2of5PropertiesChecksum_Enabled;
                case 2:
                    return Interleaved2Of5Checksum.Interleaved2of5PropertiesChecksum_EnabledStripCheckCharacter;
            }
        }

        /**
         * Reject partial decode is stored as 1 or 0 and pushed to id 296.
         */
        public void setRejectPartialDecode(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_Interleaved2Of5_RejectPartialDecode", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(296, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_Interleaved2Of5_Enable", 0) == 1;
        }

        public boolean getRejectPartialDecode(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_Interleaved2Of5_RejectPartialDecode",0) == 1;
        }

        /**
         * The quiet zone is cleared before the length is written, so setLengthPlusQuietZone(8)
         * sees it off and sends 8. If the two calls were swapped, a previously set quiet zone
         * would send 9.
         */
        public void reset(Context context)
        {
            setEnabled(context, true);
            setRejectPartialDecode(context, false);
            setQuietZone(context, false);
            setLengthPlusQuietZone(context, 8);
            setChecksum(context, Interleaved2Of5Checksum.Interleaved2of5PropertiesChecksum_Disabled);
        }

        /**
         * Re-sends enable, length, reject partial and checksum from storage.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(113,getEnabled(context));
            // Goes through the setter rather than sending the stored length directly, so the
            // quiet-zone increment is applied. This is the step that carries a setQuietZone change
            // to id 204. It also rewrites the stored base length.
            setLengthPlusQuietZone(context, getLengthPlusQuietZone(context));
            BarcodeDecoder.setCrdBoolean(296, getRejectPartialDecode(context));
            BarcodeDecoder.setCrdInt(201, getChecksum(context).ordinal());
        }
    }

    /**
     * IATA 2 of 5 options: enable (163), minimum length (510) and checksum mode (515, sent as its
     * ChecksumMode ordinal).
     */
    public static class Iata2Of5Symbology
    {
        /**
         * Initialised from defaultChecksum when the instance is constructed.
         */
        public ChecksumMode checksum = defaultChecksum;
        public boolean enabled = false;
        public int minimumLength = 1;

        /**
         * A missing key returns the getInt default of 0 and therefore Disabled. Only numbers
         * outside 0 to 2, such as 3, reach the Enabled fallback.
         */
        public ChecksumMode getChecksum(Context context)
        {
            int value = Preferences.getInt(context, "CDSDK_SYM_Iata2Of5_Checksum", 0);
            // Unknown stored values fall back to enabled.
            switch (value)
            {
                case 0:
                    return ChecksumMode.Checksum_Disabled;
                case 1:
                default:
                    return ChecksumMode.Checksum_Enabled;
                case 2:
                    return ChecksumMode.Checksum_EnabledStripCheckCharacter;
            }
        }

        /**
         * The key is spelled "CDSDK_SYM_Iata2Of5_MinimunLength", matching getMinimumLength. The
         * length is stored and sent unchanged.
         */
        public void setMinimumLength(Context context, int minLen)
        {
            Preferences.putInt(context, "CDSDK_SYM_Iata2Of5_MinimunLength", minLen);
            BarcodeDecoder.setCrdInt(510, minLen);
        }

        /**
         * Checksum_EnabledStripCheckCharacter stores and sends 2.
         */
        public void setChecksum(Context context, ChecksumMode checksum)
        {
            Preferences.putInt(context, "CDSDK_SYM_Iata2Of5_Checksum", checksum.ordinal());
            BarcodeDecoder.setCrdInt(515, checksum.ordinal());
        }

        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_Iata2Of5_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(163, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_Iata2Of5_Enable", 0) == 1;
        }

        /**
         * Defaults to 1 when nothing is stored.
         */
        public int getMinimumLength(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_Iata2Of5_MinimunLength", 1);
        }

        /**
         * Re-sends enable, length and checksum. A stored checksum of 3 would be sent as 1 because
         * of getChecksum's fallback.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(163,getEnabled(context));
            BarcodeDecoder.setCrdInt(510, getMinimumLength(context));
            BarcodeDecoder.setCrdInt(515, getChecksum(context).ordinal());
        }

        /**
         * Disables IATA 2 of 5 and restores length 1 and checksum Disabled through the setters.
         */
        public void reset(Context context)
        {
            setEnabled(context, false);
            setMinimumLength(context, 1);
            setChecksum(context, ChecksumMode.Checksum_Disabled);
        }
    }

    /**
     * Single on/off option for Japan Post, persisted under one key and sent to decoder id 159.
     */
    public static class JapanPostSymbology
    {
        public boolean enabled = false;

        /**
         * Stores 1 or 0 and pushes it to id 159.
         */
        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_JapanPost_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(159, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            // True only for an exact stored 1.
            return Preferences.getInt(context, "CDSDK_SYM_JapanPost_Enable", 0) == 1;
        }

        public void disable(Context context)
        {
            setEnabled(context, false);
        }

        /**
         * Re-sends the stored Japan Post flag.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(159, getEnabled(context));
        }
    }

    /**
     * Single on/off option for Korea Post, persisted under one key and sent to decoder id 161.
     */
    public static class KoreaPostSymbology
    {
        public boolean enabled = false;

        /**
         * Stores 1 or 0 and pushes it to id 161.
         */
        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_KoreaPost_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(161, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            // A missing key reads as disabled.
            return Preferences.getInt(context, "CDSDK_SYM_KoreaPost_Enable", 0) == 1;
        }

        public void disable(Context context)
        {
            setEnabled(context, false);
        }

        /**
         * Re-sends the stored Korea Post flag.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(161, getEnabled(context));
        }
    }

    /**
     * Matrix 2 of 5 options: enable (id 147) and checksum mode (id 516, sent as its ordinal).
     */
    public static class Matrix2Of5Symbology
    {
        public ChecksumMode checksum = defaultChecksum;
        public boolean enabled = false;

        /**
         * Stores and sends the ChecksumMode ordinal. A null argument throws before either write.
         */
        public void setChecksum(Context context, ChecksumMode checksum)
        {
            Preferences.putInt(context, "CDSDK_SYM_Matrix2Of5_Checksum", checksum.ordinal());
            BarcodeDecoder.setCrdInt(516, checksum.ordinal());
        }

        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_Matrix2Of5_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(147, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_Matrix2Of5_Enable", 0) == 1;
        }

        /**
         * Stored 0, 1 and 2 follow ChecksumMode order. Anything else gives Disabled.
         */
        public ChecksumMode getChecksum(Context context)
        {
            int value = Preferences.getInt(context, "CDSDK_SYM_Matrix2Of5_Checksum", 0);

            switch (value)
            {
                case 0:
                default:
                    return ChecksumMode.Checksum_Disabled;
                case 1:
                    return ChecksumMode.Checksum_Enabled;
                case 2:
                    return ChecksumMode.Checksum_EnabledStripCheckCharacter;
            }
        }

        /**
         * Disables Matrix 2 of 5 and resets the checksum through the setters.
         */
        public void reset(Context context)
        {
            setEnabled(context,false);
            setChecksum(context, ChecksumMode.Checksum_Disabled);
        }

        /**
         * Re-sends the enable flag and the normalised checksum.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(147, getEnabled(context));
            BarcodeDecoder.setCrdInt(516, getChecksum(context).ordinal());
        }
    }

    /**
     * Single on/off option for MaxiCode, persisted under one key and sent to decoder id 104.
     */
    public static class MaxiCodeSymbology
    {
        public boolean enabled = false;

        /**
         * Stores 1 or 0 and pushes it to id 104.
         */
        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_MaxiCode_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(104, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            // A missing key reads as 0, so MaxiCode starts off.
            return Preferences.getInt(context, "CDSDK_SYM_MaxiCode_Enable", 0) == 1;
        }

        public void disable(Context context)
        {
            setEnabled(context, false);
        }

        /**
         * Re-sends the stored MaxiCode flag.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(104, getEnabled(context));
        }
    }

    /**
     * Single on/off option for MicroPDF417, persisted under one key and sent to decoder id 106.
     */
    public static class MicroPdf417Symbology
    {
        public boolean enabled = false;

        /**
         * Stores 1 or 0 and pushes it to id 106.
         */
        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_MicroPDF417_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(106, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            // Only an exact stored 1 counts as enabled.
            return Preferences.getInt(context, "CDSDK_SYM_MicroPDF417_Enable", 0) == 1;
        }

        public void disable(Context context)
        {
            setEnabled(context, false);
        }

        /**
         * Re-sends the stored MicroPDF417 flag.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(106, getEnabled(context));
        }
    }

    /**
     * Single on/off option for Micro QR, persisted under one key and sent to decoder id 128. Its
     * convenience method turns the option on rather than off.
     */
    public static class MicroQrSymbology
    {
        public boolean enabled = false;

        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_MicroQR_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(128, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_MicroQR_Enable", 0) == 1;
        }

        /**
         * Goes through setEnabled(true), so the option is both stored and pushed.
         */
        public void enable(Context context)
        {
            setEnabled(context, true);
        }

        /**
         * Re-sends the stored Micro QR flag.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(128, getEnabled(context));
        }
    }

    /**
     * MSI Plessey options: enable (143), strip checksum (242), minimum length (511) and a four-way
     * checksum mode (241, sent as its ordinal).
     */
    public static class MsiPlesseySymbology
    {
        public MsiPlesseyChecksum checksum = MsiPlesseyChecksum.MSIPlesseyPropertiesChecksum_Disabled;
        public boolean enabled = false;
        public boolean stripChecksum = false;
        public int minimumLength = 1;

        /**
         * Stored 0 to 3 map to Disabled, Mod10, Mod10_10 and Mod11_10 in declaration order. A
         * missing key or any other number gives Disabled.
         */
        public MsiPlesseyChecksum getChecksum(Context context)
        {
            int value = Preferences.getInt(context, "CDSDK_SYM_MSIPlessey_Checksum", 0);
            switch (value)
            {
                case 0:
                default:
                    return MsiPlesseyChecksum.MSIPlesseyPropertiesChecksum_Disabled;
                case 1:
                    return MsiPlesseyChecksum.MSIPlesseyPropertiesChecksum_EnabledMod10;
                case 2:
                    return MsiPlesseyChecksum.MSIPlesseyPropertiesChecksum_EnabledMod10_10;
                case 3:
                    return MsiPlesseyChecksum.MSIPlesseyPropertiesChecksum_EnabledMod11_10;
            }
        }

        /**
         * Stored and sent as given, with no range check.
         */
        public void setMinimumLength(Context context, int minLen)
        {
            Preferences.putInt(context, "CDSDK_SYM_MSIPlessey_MinimumLength", minLen);
            BarcodeDecoder.setCrdInt(511, minLen);
        }

        /**
         * Mod11_10 is written as 3 to both storage and id 241. Reordering MsiPlesseyChecksum would
         * change these numbers.
         */
        public void setChecksum(Context context, MsiPlesseyChecksum checksum)
        {
            Preferences.putInt(context, "CDSDK_SYM_MSIPlessey_Checksum", checksum.ordinal());
            BarcodeDecoder.setCrdInt(241, checksum.ordinal());
        }

        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_MSIPlessey_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(143, enable ? 1 : 0);
        }

        /**
         * Strip checksum is stored as 1 or 0 and pushed to id 242.
         */
        public void setStripChecksum(Context context,boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_MSIPlessey_StripChecksum", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(242, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_MSIPlessey_Enable", 0) == 1;
        }

        public int getMinimumLength(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_MSIPlessey_MinimumLength", 1);
        }

        public boolean getStripChecksum(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_MSIPlessey_StripChecksum", 0) == 1;
        }

        /**
         * Re-sends all four stored MSI Plessey settings. The checksum is normalised through
         * getChecksum, so an unknown stored number is sent as 0.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(143, getEnabled(context));
            BarcodeDecoder.setCrdBoolean(242, getStripChecksum(context));
            BarcodeDecoder.setCrdInt(511, getMinimumLength(context));
            BarcodeDecoder.setCrdInt(241,  getChecksum(context).ordinal());
        }

        /**
         * Disables MSI Plessey with length 1, no stripping and checksum Disabled.
         */
        public void reset(Context context)
        {
            setEnabled(context,false);
            setMinimumLength(context, 1);
            setStripChecksum(context,false);
            setChecksum(context, MsiPlesseyChecksum.MSIPlesseyPropertiesChecksum_Disabled);
        }
    }

    /**
     * NEC 2 of 5 options: enable (id 162) and checksum mode (id 517, sent as its ordinal).
     */
    public static class Nec2Of5Symbology
    {
        public ChecksumMode checksum = defaultChecksum;
        public boolean enabled = false;

        /**
         * Stores and sends the ChecksumMode ordinal.
         */
        public void setChecksum(Context context, ChecksumMode checksum)
        {
            Preferences.putInt(context, "CDSDK_SYM_NEC2Of5_Checksum", checksum.ordinal());
            BarcodeDecoder.setCrdInt(517, checksum.ordinal());
        }

        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_NEC2Of5_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(162, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_NEC2Of5_Enable", 0) == 1;
        }

        /**
         * Stored 0, 1 and 2 decode in ChecksumMode order. Unknown numbers give Disabled.
         */
        public ChecksumMode getChecksum(Context context)
        {
            int value = Preferences.getInt(context, "CDSDK_SYM_NEC2Of5_Checksum", 0);
            switch (value)
            {
                case 0:
                default:
                    return ChecksumMode.Checksum_Disabled;
                case 1:
                    return ChecksumMode.Checksum_Enabled;
                case 2:
                    return ChecksumMode.Checksum_EnabledStripCheckCharacter;
            }
        }

        /**
         * Disables NEC 2 of 5 and resets the checksum through the setters.
         */
        public void reset(Context context)
        {
            setEnabled(context, false);
            setChecksum(context,ChecksumMode.Checksum_Disabled);
        }

        /**
         * Re-sends the enable flag and the normalised checksum.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(162, getEnabled(context));
            BarcodeDecoder.setCrdInt(517, getChecksum(context).ordinal());
        }
    }

    /**
     * Single on/off option for PDF417, persisted under one key and sent to decoder id 105. Its
     * convenience method enables it.
     */
    public static class Pdf417Symbology
    {
        public boolean enabled = false;

        /**
         * Stores 1 or 0 and pushes the same number to id 105.
         */
        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_PDF417_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(105, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
          return Preferences.getInt(context, "CDSDK_SYM_PDF417_Enable", 0) == 1;
        }

        /**
         * Goes through setEnabled(true), which both persists and pushes the change.
         */
        public void enable(Context context)
        {
            setEnabled(context,true);
        }

        /**
         * Re-sends the stored PDF417 flag.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(105, getEnabled(context));
        }
    }

    /**
     * Pharmacode options: enable (146), bar count bounds (243 min, 244 max, each clamped to 4 to
     * 16), value bounds (245 min, 246 max, each clamped to 15 to 131070) and reverse decoding
     * (247).
     */
    public static class PharmaCodeSymbology
    {
        public int minimumBars = 4;
        public int maximumBars = 16;
        public int minimumValue = 15;
        public int maximumValue = 131070;
        public boolean reverseDecoding = true;
        public boolean enabled = false;

        /**
         * Clamps the value into 4 to 16 before it is stored and sent. An out-of-range input is
         * logged as an error and replaced rather than rejected.
         */
        public void setMinimumBars(Context context, int value)
        {
            // For example, 2 becomes 4 and 20 becomes 16. Both checks run in sequence, but an
            // input can trip at most one of them.
            if (value < 4)
            {
                Log.e("Symbologies","Minimum bars for Pharmacode is not valid. This value must be greater then or equal to 4. The setting has been changed to 4.");
                value = 4;
            }
            if (value > 16)
            {
                Log.e("Symbologies","Minimum bars for Pharmacode is not valid. This value must be less then or equal to 16. The setting has been changed to 16.");
                value = 16;
            }

            Preferences.putInt(context, "CDSDK_SYM_PharmaCode_MinimumBars", value);
            BarcodeDecoder.setCrdInt(243, value);
        }

        /**
         * Reverse decoding is stored as 1 or 0 and pushed to id 247.
         */
        public void setReverseDecoding(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_PharmaCode_ReverseDecoding",enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(247, enable ? 1 : 0);
        }

        /**
         * Default 1, so reverse decoding counts as on when nothing is stored.
         */
        public boolean getReverseDecoding(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_PharmaCode_ReverseDecoding", 1) == 1;
        }

        public int getMinimumBars(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_PharmaCode_MinimumBars", 4);
        }

        /**
         * Clamps into 15 to 131070: 10 becomes 15 and 200000 becomes 131070, each with a logged
         * error. The clamped value is what gets stored and sent to id 245.
         */
        public void setMinimumValue(Context context, int value)
        {
            if (value < 15)
            {
                Log.e("Symbologies","Minimum value for Pharmacode is not valid. This value must be greater then or equal to 15. The setting has been changed to 15.");
                value = 15;
            }
            if (value > 131070)
            {
                Log.e("Symbologies","Minimum value for Pharmacode is not valid. This value must be less then or equal to 131070. The setting has been changed to 131070.");
                value = 131070;
            }

            Preferences.putInt(context, "CDSDK_SYM_PharmaCode_MinimumValue",value);
            BarcodeDecoder.setCrdInt(245, value);
        }

        public void setEnabled(Context context, boolean enable)
        {
            // Always stored and sent as disabled, whatever the argument.
            Preferences.putInt(context, "CDSDK_SYM_PharmaCode_Enable", 0);
            BarcodeDecoder.setCrdInt(146, 0);
        }

        public int getMaximumBars(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_PharmaCode_MaximumBars", 16);
        }

        /**
         * Same 4 to 16 clamp as the minimum-bars setter, written to its own key and to id 244.
         */
        public void setMaximumBars(Context context, int value)
        {
            if (value < 4)
            {
                Log.e("Symbologies","Maximum bars for Pharmacode is not valid. This value must be greater then or equal to 4. The setting has been changed to 4.");
                value = 4;
            }
            if (value > 16)
            {
                Log.e("Symbologies","Maximum bars for Pharmacode is not valid. This value must be less then or equal to 16. The setting has been changed to 16.");
                value = 16;
            }

            Preferences.putInt(context, "CDSDK_SYM_PharmaCode_MaximumBars", value);
            BarcodeDecoder.setCrdInt(244, value);
        }

        public int getMinimumValue(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_PharmaCode_MinimumValue", 15);
        }

        /**
         * Same 15 to 131070 clamp as the minimum-value setter. The result is stored and sent to id
         * 246.
         */
        public void setMaximumValue(Context context, int value)
        {
            if (value < 15)
            {
                Log.e("Symbologies", "Maximum value for Pharmacode is not valid. This value must be greater then or equal to 15. The setting has been changed to 15.");
                value = 15;
            }
            if (value > 131070)
            {
                Log.e("Symbologies","Maximum value for Pharmacode is not valid. This value must be less then or equal to 131070. The setting has been changed to 131070.");
                value = 131070;
            }

            Preferences.putInt(context, "CDSDK_SYM_PharmaCode_MaximumValue", value);
            BarcodeDecoder.setCrdInt(246, value);
        }

        /**
         * Defaults to 131070, the upper clamp bound, when nothing is stored.
         */
        public int getMaximumValue(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_PharmaCode_MaximumValue", 131070);
        }

        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_PharmaCode_Enable", 0) == 1;
        }

        /**
         * Every value written sits on or inside the clamp bounds, so none of these setter calls
         * logs an error.
         */
        public void reset(Context context)
        {
            setEnabled(context,false);
            setMinimumBars(context, 4);
            setMaximumBars(context, 16);
            setMinimumValue(context, 15);
            setMaximumValue(context, 131070);
            setReverseDecoding(context, true);
        }

        /**
         * Sends the stored numbers directly, without going through the clamping setters, so they
         * are only as bounded as whatever wrote them.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(146,  getEnabled(context));
            BarcodeDecoder.setCrdInt(243, getMinimumBars(context));
            BarcodeDecoder.setCrdInt(245, getMinimumValue(context));
            BarcodeDecoder.setCrdInt(244, getMaximumBars(context));
            BarcodeDecoder.setCrdInt(246, getMaximumValue(context));
            BarcodeDecoder.setCrdBoolean(247, getReverseDecoding(context));
        }
    }

    /**
     * Single on/off option for Plessey, persisted under one key and sent to decoder id 142.
     */
    public static class PlesseySymbology
    {
        public boolean enabled = false;

        /**
         * Stores 1 or 0 and pushes it to id 142.
         */
        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_Plessey_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(142, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            // Only an exact stored 1 means enabled.
            return Preferences.getInt(context, "CDSDK_SYM_Plessey_Enable", 0) == 1;
        }

        public void disable(Context context)
        {
            setEnabled(context, false);
        }

        /**
         * Re-sends the stored Plessey flag.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(142, getEnabled(context));
        }
    }

    /**
     * QR options: enable (102), Model 1 (129), inverted polarity flag (218) and polarity (210,
     * encoded as -1, 0 or 1).
     */
    public static class QrSymbology
    {
        public boolean model1 = true;
        public QrPolarity polarity = QrPolarity.QRPropertiesPolarity_Either;
        public boolean invertedPolarity = true;
        public boolean enabled = false;

        /**
         * Encodes LightOnDark, Either and DarkOnLight as -1, 0 and 1. The enum ordinals are not
         * used.
         */
        private int polarityToInt(QrPolarity value)
        {
            switch (value)
            {
                case QRPropertiesPolarity_LightOnDark:
                    return -1;
                case QRPropertiesPolarity_Either:
                    return 0;
                case QRPropertiesPolarity_DarkOnLight:
                    return 1;
                default:
                    return 0;
            }
        }

        /**
         * Polarity is stored under the key "CDSDK_SYM_QR_Mirror", which getPolarity reads.
         * Renaming it in one place alone would orphan stored values.
         */
        public void setPolarity(Context context, QrPolarity polarity)
        {
            Preferences.putInt(context, "CDSDK_SYM_QR_Mirror", polarityToInt(polarity));
            BarcodeDecoder.setCrdInt(210, polarityToInt(polarity));
        }

        /**
         * Model 1 is stored as 1 or 0 and pushed to id 129.
         */
        public void setModel1(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_QR_Model1", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(129, enable ? 1 : 0);
        }

        /**
         * A missing key reads as false, while reset writes true.
         */
        public boolean getModel1(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_QR_Model1", 0) == 1;
        }

        /**
         * Decodes stored -1, 0 and 1. A missing key or any other number gives Either.
         */
        public QrPolarity getPolarity(Context context)
        {
            int polarity = Preferences.getInt(context, "CDSDK_SYM_QR_Mirror", 0);
            switch (polarity)
            {
                case -1:
                    return QrPolarity.QRPropertiesPolarity_LightOnDark;
                case 0:
                    return QrPolarity.QRPropertiesPolarity_Either;
                case 1:
                    return QrPolarity.QRPropertiesPolarity_DarkOnLight;
                default:
                    return QrPolarity.QRPropertiesPolarity_Either;
            }
        }

        /**
         * The inverted polarity flag lives under "CDSDK_SYM_QR_Polarity", the key
         * getInvertedPolarity reads, and is sent to id 218.
         */
        public void setInvertedPolarity(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_QR_Polarity", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(218, enable ? 1 : 0);
        }

        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_QR_ENABLE", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(102, enable ? 1 : 0);
        }

        public boolean getInvertedPolarity(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_QR_Polarity", 0) == 1;
        }

        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_QR_ENABLE", 0) == 1;
        }

        /**
         * Re-sends the four stored QR settings, normalising polarity through getPolarity.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(102, getEnabled(context));
            BarcodeDecoder.setCrdBoolean(129, getModel1(context));
            BarcodeDecoder.setCrdBoolean(218, getInvertedPolarity(context));
            BarcodeDecoder.setCrdInt(210, polarityToInt(getPolarity(context)));
        }

        /**
         * Enables QR with Model 1 and inverted polarity on and polarity Either, each through its
         * setter.
         */
        public void reset(Context context)
        {
            setEnabled(context, true);
            setModel1(context, true);
            setInvertedPolarity(context, true);
            setPolarity(context, QrPolarity.QRPropertiesPolarity_Either);
        }
    }

    /**
     * Single on/off option for Royal Mail, persisted under one key and sent to decoder id 160.
     */
    public static class RoyalMailSymbology
    {
        public boolean enabled = false;

        /**
         * Stores 1 or 0 and pushes it to id 160.
         */
        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_RoyalMail_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(160, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            // A missing key reads as disabled.
            return Preferences.getInt(context, "CDSDK_SYM_RoyalMail_Enable", 0) == 1;
        }

        public void disable(Context context)
        {
            setEnabled(context, false);
        }

        /**
         * Re-sends the stored Royal Mail flag.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(160, getEnabled(context));
        }
    }

    /**
     * Straight 2 of 5 options: enable (id 148) and checksum mode (id 514, sent as its ordinal).
     */
    public static class Straight2Of5Symbology
    {
        public ChecksumMode checksum = defaultChecksum;
        public boolean enabled = false;

        /**
         * Stores and sends the ChecksumMode ordinal. A null argument throws before either write.
         */
        public void setChecksum(Context context, ChecksumMode checksum)
        {
            Preferences.putInt(context, "CDSDK_SYM_Straight2Of5_Checksum", checksum.ordinal());
            BarcodeDecoder.setCrdInt(514, checksum.ordinal());
        }

        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_Straight2Of5_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(148, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_Straight2Of5_Enable", 0) == 1;
        }

        /**
         * Stored 0, 1 and 2 follow ChecksumMode order. The explicit default also yields Disabled
         * for unknown numbers.
         */
        public ChecksumMode getChecksum(Context context)
        {
            int value = Preferences.getInt(context, "CDSDK_SYM_Straight2Of5_Checksum", 0);

            switch (value)
            {
                case 0:
                    return ChecksumMode.Checksum_Disabled;
                case 1:
                    return ChecksumMode.Checksum_Enabled;
                case 2:
                    return ChecksumMode.Checksum_EnabledStripCheckCharacter;
                default:
                    return ChecksumMode.Checksum_Disabled;
            }
        }

        /**
         * Disables Straight 2 of 5 and resets the checksum through the setters.
         */
        public void reset(Context context)
        {
            setEnabled(context,false);
            setChecksum(context,ChecksumMode.Checksum_Disabled);
        }

        /**
         * Re-sends the enable flag and the normalised checksum.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(148, getEnabled(context));
            BarcodeDecoder.setCrdInt(514, getChecksum(context).ordinal());
        }
    }

    /**
     * Single on/off option for Telepen, persisted under one key and sent to decoder id 144.
     */
    public static class TelepenSymbology
    {
        public boolean enabled = false;

        /**
         * Stores 1 or 0 and pushes it to id 144.
         */
        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_Telepen_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(144, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            // Only an exact stored 1 counts as enabled.
            return Preferences.getInt(context, "CDSDK_SYM_Telepen_Enable", 0) == 1;
        }

        public void disable(Context context)
        {
            setEnabled(context, false);
        }

        /**
         * Re-sends the stored Telepen flag.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(144, getEnabled(context));
        }
    }

    /**
     * Trioptic options: enable (id 145) and strip start/stop (id 262), which the decoder receives
     * inverted.
     */
    public static class TriopticSymbology
    {
        public boolean stripStartStopChar = true;
        public boolean enabled = false;

        /**
         * Storage keeps the option as given, while id 262 gets the inverse: strip on stores 1 and
         * sends 0. apply inverts the same way.
         */
        public void setStripStartStopChar(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_Trioptic_StripStartStopChar", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(262, !enable ? 1 : 0);
        }

        /**
         * Default 1, so stripping counts as on when nothing is stored, and apply then sends 0.
         */
        public boolean getStripStartStopChar(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_Trioptic_StripStartStopChar",  1) == 1;
        }

        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_Trioptic_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(145, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_Trioptic_Enable", 0) == 1;
        }

        /**
         * Re-sends enable and the inverted strip flag from storage.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(145, getEnabled(context));
            BarcodeDecoder.setCrdInt(262, !getStripStartStopChar(context) ? 1 : 0);
        }

        /**
         * Disables Trioptic and turns stripping on, which sends 0 to id 262.
         */
        public void reset(Context context)
        {
            setEnabled(context, false);
            setStripStartStopChar(context, true);
        }
    }

    /**
     * UPC-E options, each a 1/0 flag: enable 116, expansion 207, strip system digit 255, strip
     * check digit 257, and supplements 279, 283, 287 and 291.
     */
    public static class UpceSymbology
    {
        public boolean expansion = false;
        public boolean stripUpceSysNumberDigit = false;
        public boolean stripCheckDigit = false;
        public boolean enabled = false;
        public boolean supplement2Digit = false;
        public boolean supplement5Digit = false;
        public boolean supplementAddSpace = false;
        public boolean supplementRequired = false;

        /**
         * Expansion is stored and pushed to id 207.
         */
        public void setExpansion(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_UPCE_Expansion", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(207, enable ? 1 : 0);
        }

        public boolean getExpansion(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_UPCE_Expansion", 0) == 1;
        }

        /**
         * Strip system number digit goes to id 255.
         */
        public void setStripUpceSysNumberDigit(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_UPCE_StripUPCESysNumberDigit", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(255, enable ? 1 : 0);
        }

        public boolean getStripUpceSysNumberDigit(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_UPCE_StripUPCESysNumberDigit", 0) == 1;
        }

        /**
         * Strip check digit goes to id 257.
         */
        public void setStripCheckDigit(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_UPCE_StripCheckDigit", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(257, enable ? 1 : 0);
        }

        public boolean getStripCheckDigit(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_UPCE_StripCheckDigit", 0) == 1;
        }

        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_UPCE_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(116, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_UPCE_Enable", 0) == 1;
        }

        /**
         * The UPC-E 2-digit supplement flag is sent to id 279.
         */
        public void setSupplement2Digit(Context context,boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_UPCE_Supplement2Digit", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(279, enable ? 1 : 0);
        }

        public boolean getSupplement2Digit(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_UPCE_Supplement2Digit", 0) == 1;
        }

        /**
         * The 5-digit supplement flag goes to id 283.
         */
        public void setSupplement5Digit(Context context,boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_UPCE_Supplement5Digit", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(283, enable ? 1 : 0);
        }

        public boolean getSupplement5Digit(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_UPCE_Supplement5Digit", 0) == 1;
        }

        /**
         * The supplement space flag goes to id 287.
         */
        public void setSupplementAddSpace(Context context,boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_UPCE_SupplementAddSpace", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(287, enable ? 1 : 0);
        }

        public boolean getSupplementAddSpace(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_UPCE_SupplementAddSpace", 0) == 1;
        }

        /**
         * The supplement-required flag goes to id 291.
         */
        public void setSupplementRequired(Context context,boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_UPCE_SupplementRequired", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(291, enable ? 1 : 0);
        }

        public boolean getSupplementRequired(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_UPCE_SupplementRequired", 0) == 1;
        }

        /**
         * Re-sends all eight stored UPC-E flags to the ids their setters use.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(116, getEnabled(context));
            BarcodeDecoder.setCrdBoolean(207, getExpansion(context));
            BarcodeDecoder.setCrdBoolean(255, getStripUpceSysNumberDigit(context));
            BarcodeDecoder.setCrdBoolean(257, getStripCheckDigit(context));
            BarcodeDecoder.setCrdBoolean(279, getSupplement2Digit(context));
            BarcodeDecoder.setCrdBoolean(283, getSupplement5Digit(context));
            BarcodeDecoder.setCrdBoolean(287, getSupplementAddSpace(context));
            BarcodeDecoder.setCrdBoolean(291, getSupplementRequired(context));
        }

        /**
         * Clears every UPC-E flag, including enable, through the setters.
         */
        public void reset(Context context)
        {
            setEnabled(context, false);
            setExpansion(context, false);
            setStripUpceSysNumberDigit(context, false);
            setStripCheckDigit(context, false);
            setSupplement2Digit(context, false);
            setSupplement5Digit(context, false);
            setSupplementAddSpace(context, false);
            setSupplementRequired(context, false);
        }
    }

    /**
     * UPC-A options, each a 1/0 flag: enable 115, convert to EAN-13 250, strip system digit 254,
     * strip check digit 256, and supplements 278, 282, 286 and 290.
     */
    public static class UpcaSymbology
    {
        public boolean convertToEan13 = false;
        public boolean stripUpcaSysNumberDigit = false;
        public boolean stripCheckDigit = false;
        public boolean enabled = false;
        public boolean supplement2Digit = false;
        public boolean supplement5Digit = false;
        public boolean supplementAddSpace = false;
        public boolean supplementRequired = false;

        /**
         * Convert to EAN-13 is stored and pushed to id 250.
         */
        public void setConvertToEan13(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_UPCA_ConvertToEAN13", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(250, enable ? 1 : 0);
        }

        public boolean getConvertToEan13(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_UPCA_ConvertToEAN13", 0) == 1;
        }

        /**
         * Strip system number digit goes to id 254.
         */
        public void setStripUpcaSysNumberDigit(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_UPCA_StripUPCASysNumberDigit", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(254, enable ? 1 : 0);
        }

        public boolean getStripUpcaSysNumberDigit(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_UPCA_StripUPCASysNumberDigit", 0) == 1;
        }

        /**
         * Strip check digit goes to id 256.
         */
        public void setStripCheckDigit(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_UPCA_StripCheckDigit", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(256, enable ? 1 : 0);
        }

        public boolean getStripCheckDigit(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_UPCA_StripCheckDigit", 0) == 1;
        }

        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_UPCA_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(115, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_UPCA_Enable", 0) == 1;
        }

        /**
         * The UPC-A 2-digit supplement flag is sent to id 278.
         */
        public void setSupplement2Digit(Context context,boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_UPCA_Supplement2Digit", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(278, enable ? 1 : 0);
        }

        public boolean getSupplement2Digit(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_UPCA_Supplement2Digit", 0) == 1;
        }

        /**
         * The 5-digit supplement flag goes to id 282.
         */
        public void setSupplement5Digit(Context context,boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_UPCA_Supplement5Digit", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(282, enable ? 1 : 0);
        }

        public boolean getSupplement5Digit(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_UPCA_Supplement5Digit", 0) == 1;
        }

        /**
         * The supplement space flag goes to id 286.
         */
        public void setSupplementAddSpace(Context context,boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_UPCA_SupplementAddSpace", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(286, enable ? 1 : 0);
        }

        public boolean getSupplementAddSpace(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_UPCA_SupplementAddSpace", 0) == 1;
        }

        /**
         * The supplement-required flag goes to id 290.
         */
        public void setSupplementRequired(Context context,boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_UPCA_SupplementRequired", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(290, enable ? 1 : 0);
        }

        public boolean getSupplementRequired(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_UPCA_SupplementRequired", 0) == 1;
        }

        /**
         * Re-sends all eight stored UPC-A flags.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(115, getEnabled(context));
            BarcodeDecoder.setCrdBoolean(250, getConvertToEan13(context));
            BarcodeDecoder.setCrdBoolean(254, getStripUpcaSysNumberDigit(context));
            BarcodeDecoder.setCrdBoolean(256, getStripCheckDigit(context));
            BarcodeDecoder.setCrdBoolean(278, getSupplement2Digit(context));
            BarcodeDecoder.setCrdBoolean(282, getSupplement5Digit(context));
            BarcodeDecoder.setCrdBoolean(286, getSupplementAddSpace(context));
            BarcodeDecoder.setCrdBoolean(290, getSupplementRequired(context));
        }

        /**
         * Unlike the UPC-E and EAN resets, this one enables the symbology and clears every other
         * flag.
         */
        public void reset(Context context)
        {
            setEnabled(context, true);
            setConvertToEan13(context, false);
            setStripUpcaSysNumberDigit(context, false);
            setStripCheckDigit(context, false);
            setSupplement2Digit(context, false);
            setSupplement5Digit(context, false);
            setSupplementAddSpace(context, false);
            setSupplementRequired(context, false);
        }
    }

    /**
     * Single on/off option for UPU, persisted under one key and sent to decoder id 156.
     */
    public static class UpuSymbology
    {
        public boolean enabled = false;

        /**
         * Stores 1 or 0 and pushes it to id 156.
         */
        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_UPU_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(156, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            // A missing key reads as disabled.
            return Preferences.getInt(context, "CDSDK_SYM_UPU_Enable", 0) == 1;
        }

        public void disable(Context context)
        {
            setEnabled(context, false);
        }

        /**
         * Re-sends the stored UPU flag.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(156, getEnabled(context));
        }
    }

    /**
     * Single on/off option for USPS Intelligent Mail, persisted under one key and sent to decoder
     * id 155.
     */
    public static class UspsIntelligentMailSymbology
    {
        public boolean enabled = false;

        /**
         * Stores 1 or 0 and pushes it to id 155.
         */
        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_USPSIntelligentMail_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(155, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_USPSIntelligentMail_Enable", 0) == 1;
        }

        public void disable(Context context)
        {
            setEnabled(context, false);
        }

        /**
         * Re-sends the stored Intelligent Mail flag.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(155, getEnabled(context));
        }
    }

    /**
     * Single on/off option for USPS Planet, persisted under one key and sent to decoder id 154.
     */
    public static class UspsPlanetSymbology
    {
        public boolean enabled = false;

        /**
         * Stores 1 or 0 and pushes it to id 154.
         */
        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_USPSPlanet_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(154, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_USPSPlanet_Enable", 0) == 1;
        }

        public void disable(Context context)
        {
            setEnabled(context, false);
        }

        /**
         * Re-sends the stored Planet flag.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(154, getEnabled(context));
        }
    }

    /**
     * Single on/off option for USPS Postnet, persisted under one key and sent to decoder id 153.
     */
    public static class UspsPostnetSymbology
    {
        public boolean enabled = false;

        /**
         * Stores 1 or 0 and pushes it to id 153.
         */
        public void setEnabled(Context context, boolean enable)
        {
            Preferences.putInt(context, "CDSDK_SYM_USPSPostnet_Enable", enable ? 1 : 0);
            BarcodeDecoder.setCrdInt(153, enable ? 1 : 0);
        }

        public boolean getEnabled(Context context)
        {
            return Preferences.getInt(context, "CDSDK_SYM_USPSPostnet_Enable", 0) == 1;
        }

        public void disable(Context context)
        {
            setEnabled(context, false);
        }

        /**
         * Re-sends the stored Postnet flag.
         */
        public void apply(Context context)
        {
            BarcodeDecoder.setCrdBoolean(153, getEnabled(context));
        }
    }

    /**
     * The declaration order, with DarkOnLight at ordinal 0, differs from the -1, 0, 1 encoding, so
     * Aztec polarity is stored and sent through polarityToInt rather than by ordinal.
     */
    public enum AztecPolarity
    {
        AztecPropertiesPolarity_DarkOnLight,
        AztecPropertiesPolarity_LightOnDark,
        AztecPropertiesPolarity_Either
    }
    /**
     * Stored and sent by ordinal, so this order fixes Disabled as 0, Enabled as 1 and
     * EnabledStripCheckCharacter as 2.
     */
    public enum Interleaved2Of5Checksum
    {
        Interleaved2of5PropertiesChecksum_Disabled,
        Interleaved2of5PropertiesChecksum_Enabled,
        Interleaved2of5PropertiesChecksum_EnabledStripCheckCharacter
    }
    /**
     * The ordinals 0 to 3 are the stored and sent checksum numbers. Inserting a constant would
     * shift every later value.
     */
    public enum  MsiPlesseyChecksum
    {
        MSIPlesseyPropertiesChecksum_Disabled,
        MSIPlesseyPropertiesChecksum_EnabledMod10,
        MSIPlesseyPropertiesChecksum_EnabledMod10_10,
        MSIPlesseyPropertiesChecksum_EnabledMod11_10
    }
    /**
     * Ordinals 0, 1 and 2 are what Code 11 stores and sends for its checksum.
     */
    public enum  Code11Checksum
    {
        Code11PropertiesChecksum_Disabled,
        Code11PropertiesChecksum_Enabled1Digit,
        Code11PropertiesChecksum_Enabled2Digit
    }
    /**
     * Codabar checksum ordinals 0, 1 and 2 are persisted and sent as they stand.
     */
    public enum  CodabarChecksum
    {
        CodabarPropertiesChecksum_Disabled,
        CodabarPropertiesChecksum_Enabled,
        CodabarPropertiesChecksum_EnabledStripCheckCharacter
    }
    /**
     * Code 39 checksum ordinals 0, 1 and 2 are persisted and sent as they stand.
     */
    public enum  Code39Checksum
    {
        Code39PropertiesChecksum_Disabled,
        Code39PropertiesChecksum_Enabled,
        Code39PropertiesChecksum_EnabledStripCheckCharacter
    }

    /**
     * Converted to -1, 0 and 1 by the Data Matrix helpers, so the ordinal order has no effect on
     * stored values.
     */
    public enum  DataMatrixPolarity
    {
        DataMatrixPropertiesPolarity_DarkOnLight,
        DataMatrixPropertiesPolarity_LightOnDark,
        DataMatrixPropertiesPolarity_Either
    }
    /**
     * DotCode polarity is encoded through polarityToInt, independent of this order.
     */
    public enum  DotCodePolarity
    {
        DotCodePropertiesPolarity_DarkOnLight,
        DotCodePropertiesPolarity_LightOnDark,
        DotCodePropertiesPolarity_Either
    }
    /**
     * Grid Matrix polarity is encoded through polarityToInt, independent of this order.
     */
    public enum  GridMatrixPolarity
    {
        GridMatrixPropertiesPolarity_DarkOnLight,
        GridMatrixPropertiesPolarity_LightOnDark,
        GridMatrixPropertiesPolarity_Either
    }
    /**
     * GoCode polarity is encoded through polarityToInt, independent of this order.
     */
    public enum  GoCodePolarity
    {
        GoCodePropertiesPolarity_DarkOnLight,
        GoCodePropertiesPolarity_LightOnDark,
        GoCodePropertiesPolarity_Either
    }
    /**
     * QR polarity is encoded through polarityToInt, independent of this order.
     */
    public enum  QrPolarity
    {
        QRPropertiesPolarity_DarkOnLight,
        QRPropertiesPolarity_LightOnDark,
        QRPropertiesPolarity_Either
    }
    /**
     * Shared by the five 2-of-5 checksum options and by defaultChecksum. Its ordinals 0, 1 and 2
     * are stored and sent directly.
     */
    public enum ChecksumMode
    {
        Checksum_Disabled,
        Checksum_Enabled,
        Checksum_EnabledStripCheckCharacter
    }
}
