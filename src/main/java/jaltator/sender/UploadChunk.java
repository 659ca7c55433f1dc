/*
 * Pairs one chunk's header with the records posted after it; isContinuation marks chunks opening
 * with a copy of the previous chunk's last record.
 */
package jaltator.sender;

import java.util.ArrayList;
import java.util.List;

public final class UploadChunk {
	public final UploadHeader header;

	public final List<SendRecord> records;

	public final boolean isContinuation;

	public UploadChunk(UploadHeader header, ArrayList records,
			boolean isContinuation) {
		super();
		this.header = header;
		this.records = records;
		this.isContinuation = isContinuation;
	}

}
