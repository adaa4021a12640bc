/*
 * Holds resource ids for XML resources, such as the backup, file path and network configuration
 * rules.
 */
package com.dratabex.netdownloaddemo;

public final class R$xml {
    public static final int backup_rules = 2131951616;
    public static final int data_extraction_rules = 2131951617;
    public static final int file_paths = 2131951618;
    public static final int network_config = 2131951619;

    private R$xml() {
    }
}
