/*
 * Fixed lookup from English country names to lowercase two-letter ISO 3166-1 alpha-2 codes, filled
 * once when the class loads. Keys must match exactly, including case, spacing and punctuation,
 * because HashMap.get returns null for any other spelling. The raw map type means callers receive
 * each code as Object and must cast it.
 */
package unnamed;

import java.util.HashMap;

public abstract class CountryCodes {
    /**
     * Public and mutable, so every caller shares this one instance; HashMap iteration does not
     * follow the alphabetical order of the puts below.
     */
    public static final HashMap countryToCode = new HashMap<>();

    static {
        // Entries run alphabetically by name, and each name appears once, so no later put
        // overwrites an earlier code.
        countryToCode.put("Afghanistan", "af");
        countryToCode.put("Albania", "al");
        // Algeria's code "dz" does not follow its English spelling; the codes here are the
        // standard's assigned values and cannot be derived from the names.
        countryToCode.put("Algeria", "dz");
        countryToCode.put("Andorra", "ad");
        countryToCode.put("Angola", "ao");
        countryToCode.put("Antigua and Barbuda", "ag");
        countryToCode.put("Argentina", "ar");
        countryToCode.put("Armenia", "am");
        countryToCode.put("Australia", "au");
        countryToCode.put("Austria", "at");
        countryToCode.put("Azerbaijan", "az");
        countryToCode.put("Bahamas", "bs");
        countryToCode.put("Bahrain", "bh");
        countryToCode.put("Bangladesh", "bd");
        countryToCode.put("Barbados", "bb");
        countryToCode.put("Belarus", "by");
        countryToCode.put("Belgium", "be");
        countryToCode.put("Belize", "bz");
        countryToCode.put("Benin", "bj");
        countryToCode.put("Bhutan", "bt");
        countryToCode.put("Bolivia", "bo");
        countryToCode.put("Bosnia and Herzegovina", "ba");
        countryToCode.put("Botswana", "bw");
        countryToCode.put("Brazil", "br");
        countryToCode.put("Brunei", "bn");
        countryToCode.put("Bulgaria", "bg");
        countryToCode.put("Burkina Faso", "bf");
        countryToCode.put("Burundi", "bi");
        // Keyed as "Cabo Verde"; a lookup with "Cape Verde" finds nothing and returns null.
        countryToCode.put("Cabo Verde", "cv");
        // Cambodia uses "kh", and Comoros below uses "km"; neither code shares letters with the
        // English initials.
        countryToCode.put("Cambodia", "kh");
        countryToCode.put("Cameroon", "cm");
        countryToCode.put("Canada", "ca");
        countryToCode.put("Central African Republic", "cf");
        // Chad is "td"; no entry in this map uses "cd".
        countryToCode.put("Chad", "td");
        countryToCode.put("Chile", "cl");
        countryToCode.put("China", "cn");
        countryToCode.put("Colombia", "co");
        countryToCode.put("Comoros", "km");
        // Only one "Congo" key exists, and it maps to "cg"; no separate key covers another country
        // named Congo.
        countryToCode.put("Congo", "cg");
        countryToCode.put("Costa Rica", "cr");
        countryToCode.put("Croatia", "hr");
        countryToCode.put("Cuba", "cu");
        countryToCode.put("Cyprus", "cy");
        // Keyed as "Czech Republic"; a lookup with "Czechia" returns null.
        countryToCode.put("Czech Republic", "cz");
        countryToCode.put("Denmark", "dk");
        countryToCode.put("Djibouti", "dj");
        countryToCode.put("Dominica", "dm");
        countryToCode.put("Dominican Republic", "do");
        countryToCode.put("Ecuador", "ec");
        countryToCode.put("Egypt", "eg");
        countryToCode.put("El Salvador", "sv");
        countryToCode.put("Equatorial Guinea", "gq");
        countryToCode.put("Eritrea", "er");
        countryToCode.put("Estonia", "ee");
        // Keyed as "Eswatini"; a lookup with "Swaziland" returns null.
        countryToCode.put("Eswatini", "sz");
        countryToCode.put("Ethiopia", "et");
        countryToCode.put("Fiji", "fj");
        countryToCode.put("Finland", "fi");
        countryToCode.put("France", "fr");
        countryToCode.put("Gabon", "ga");
        countryToCode.put("Gambia", "gm");
        countryToCode.put("Georgia", "ge");
        // Germany maps to "de" and Spain below to "es"; both differ from the English initials.
        countryToCode.put("Germany", "de");
        countryToCode.put("Ghana", "gh");
        countryToCode.put("Greece", "gr");
        countryToCode.put("Grenada", "gd");
        countryToCode.put("Guatemala", "gt");
        countryToCode.put("Guinea", "gn");
        countryToCode.put("Guinea-Bissau", "gw");
        countryToCode.put("Guyana", "gy");
        countryToCode.put("Haiti", "ht");
        countryToCode.put("Honduras", "hn");
        countryToCode.put("Hungary", "hu");
        countryToCode.put("Iceland", "is");
        countryToCode.put("India", "in");
        countryToCode.put("Indonesia", "id");
        countryToCode.put("Iran", "ir");
        countryToCode.put("Iraq", "iq");
        countryToCode.put("Ireland", "ie");
        countryToCode.put("Israel", "il");
        countryToCode.put("Italy", "it");
        countryToCode.put("Jamaica", "jm");
        countryToCode.put("Japan", "jp");
        countryToCode.put("Jordan", "jo");
        countryToCode.put("Kazakhstan", "kz");
        countryToCode.put("Kenya", "ke");
        countryToCode.put("Kiribati", "ki");
        countryToCode.put("Kuwait", "kw");
        countryToCode.put("Kyrgyzstan", "kg");
        countryToCode.put("Laos", "la");
        countryToCode.put("Latvia", "lv");
        countryToCode.put("Lebanon", "lb");
        countryToCode.put("Lesotho", "ls");
        countryToCode.put("Liberia", "lr");
        countryToCode.put("Libya", "ly");
        countryToCode.put("Liechtenstein", "li");
        countryToCode.put("Lithuania", "lt");
        countryToCode.put("Luxembourg", "lu");
        countryToCode.put("Madagascar", "mg");
        countryToCode.put("Malawi", "mw");
        countryToCode.put("Malaysia", "my");
        countryToCode.put("Maldives", "mv");
        countryToCode.put("Mali", "ml");
        countryToCode.put("Malta", "mt");
        countryToCode.put("Marshall Islands", "mh");
        countryToCode.put("Mauritania", "mr");
        countryToCode.put("Mauritius", "mu");
        countryToCode.put("Mexico", "mx");
        // Micronesia uses "fm", and the key is the short name rather than a longer formal one.
        countryToCode.put("Micronesia", "fm");
        countryToCode.put("Moldova", "md");
        countryToCode.put("Monaco", "mc");
        countryToCode.put("Mongolia", "mn");
        countryToCode.put("Montenegro", "me");
        countryToCode.put("Morocco", "ma");
        countryToCode.put("Mozambique", "mz");
        countryToCode.put("Myanmar", "mm");
        countryToCode.put("Namibia", "na");
        countryToCode.put("Nauru", "nr");
        countryToCode.put("Nepal", "np");
        countryToCode.put("Netherlands", "nl");
        countryToCode.put("New Zealand", "nz");
        countryToCode.put("Nicaragua", "ni");
        countryToCode.put("Niger", "ne");
        countryToCode.put("Nigeria", "ng");
        // North and South Korea are separate keys mapping to "kp" and "kr"; a bare "Korea" has no
        // entry.
        countryToCode.put("North Korea", "kp");
        countryToCode.put("North Macedonia", "mk");
        countryToCode.put("Norway", "no");
        countryToCode.put("Oman", "om");
        countryToCode.put("Pakistan", "pk");
        countryToCode.put("Palau", "pw");
        countryToCode.put("Panama", "pa");
        countryToCode.put("Papua New Guinea", "pg");
        countryToCode.put("Paraguay", "py");
        countryToCode.put("Peru", "pe");
        countryToCode.put("Philippines", "ph");
        countryToCode.put("Poland", "pl");
        countryToCode.put("Portugal", "pt");
        countryToCode.put("Qatar", "qa");
        countryToCode.put("Romania", "ro");
        countryToCode.put("Russia", "ru");
        countryToCode.put("Rwanda", "rw");
        countryToCode.put("Saint Kitts and Nevis", "kn");
        countryToCode.put("Saint Lucia", "lc");
        countryToCode.put("Saint Vincent and the Grenadines", "vc");
        countryToCode.put("Samoa", "ws");
        countryToCode.put("San Marino", "sm");
        // Names are stored without accents, so a spelling with diacritics does not match this key.
        countryToCode.put("Sao Tome and Principe", "st");
        countryToCode.put("Saudi Arabia", "sa");
        countryToCode.put("Senegal", "sn");
        countryToCode.put("Serbia", "rs");
        countryToCode.put("Seychelles", "sc");
        countryToCode.put("Sierra Leone", "sl");
        countryToCode.put("Singapore", "sg");
        countryToCode.put("Slovakia", "sk");
        countryToCode.put("Slovenia", "si");
        countryToCode.put("Solomon Islands", "sb");
        countryToCode.put("Somalia", "so");
        // South Africa uses "za", a code unrelated to the English initials.
        countryToCode.put("South Africa", "za");
        countryToCode.put("South Korea", "kr");
        countryToCode.put("South Sudan", "ss");
        countryToCode.put("Spain", "es");
        countryToCode.put("Sri Lanka", "lk");
        countryToCode.put("Sudan", "sd");
        countryToCode.put("Suriname", "sr");
        countryToCode.put("Sweden", "se");
        // Switzerland is "ch"; the code "sz" in this map belongs to Eswatini.
        countryToCode.put("Switzerland", "ch");
        countryToCode.put("Syria", "sy");
        countryToCode.put("Taiwan", "tw");
        countryToCode.put("Tajikistan", "tj");
        countryToCode.put("Tanzania", "tz");
        countryToCode.put("Thailand", "th");
        // The hyphen is part of the key, so "Timor Leste" or "East Timor" return null.
        countryToCode.put("Timor-Leste", "tl");
        countryToCode.put("Togo", "tg");
        countryToCode.put("Tonga", "to");
        countryToCode.put("Trinidad and Tobago", "tt");
        countryToCode.put("Tunisia", "tn");
        countryToCode.put("Turkey", "tr");
        countryToCode.put("Turkmenistan", "tm");
        countryToCode.put("Tuvalu", "tv");
        countryToCode.put("Uganda", "ug");
        countryToCode.put("Ukraine", "ua");
        countryToCode.put("United Arab Emirates", "ae");
        // The United Kingdom maps to "gb"; no key in this map yields "uk".
        countryToCode.put("United Kingdom", "gb");
        // Keyed as "United States", so "United States of America" or "USA" return null.
        countryToCode.put("United States", "us");
        countryToCode.put("Uruguay", "uy");
        countryToCode.put("Uzbekistan", "uz");
        countryToCode.put("Vanuatu", "vu");
        // Vatican City is "va"; only this short name is a key.
        countryToCode.put("Vatican City", "va");
        countryToCode.put("Venezuela", "ve");
        countryToCode.put("Vietnam", "vn");
        countryToCode.put("Yemen", "ye");
        countryToCode.put("Zambia", "zm");
        // This is the last entry; any country or territory not listed above returns null from get.
        countryToCode.put("Zimbabwe", "zw");
    }
}
