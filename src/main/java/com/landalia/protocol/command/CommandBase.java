/*
 * Abstract base that the command telegrams extend; it adds nothing to AbstractTelegram.
 */
package com.landalia.protocol.command;

import com.landalia.telegram.AbstractTelegram;

public abstract class CommandBase extends AbstractTelegram {

}
